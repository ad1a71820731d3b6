/*
 * Runnable posted on pull-to-refresh; it pre-increments the fragment's pageIndex and passes the
 * new value to loadPayments.
 */
package com.lorravex.anxinb.fragments;

class ReadyPayLoadNextTask implements Runnable {
    final ReadyPayFragment fragment;
    ReadyPayLoadNextTask(ReadyPayFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.loadPayments(++fragment.pageIndex);
    }
}
