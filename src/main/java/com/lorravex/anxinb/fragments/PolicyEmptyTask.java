/*
 * Runnable the policy record fragment posts one second after a load-more gesture; its run body is
 * empty.
 */
package com.lorravex.anxinb.fragments;

class PolicyEmptyTask implements Runnable {
    final PolicyRecordFragment fragment;
    PolicyEmptyTask(PolicyRecordFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {

    }
}
