/*
 * Runnable that has the LiPeiRecordFragment request page 1 of its claim records, whatever page was
 * shown before.
 */
package com.lorravex.anxinb.fragments;

class RecordRefreshTask implements Runnable {
    final LiPeiRecordFragment fragment;
    RecordRefreshTask(LiPeiRecordFragment fragment) {
        this.fragment = fragment;
    }
 
    @Override
    public void run() {
        fragment.requestRecordList(1);
    }
}
