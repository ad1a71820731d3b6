/*
 * Runnable posted on pull-to-refresh; it pre-increments the fragment's pageIndex and calls
 * loadPolicies with the new value.
 */
package com.lorravex.anxinb.fragments;

class PolicyLoadNextTask implements Runnable {
    final PolicyRecordFragment fragment;
    PolicyLoadNextTask(PolicyRecordFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadPolicies(++fragment.pageIndex);
    }
}
