/*
 * Runnable that does nothing when run. It only holds the LiPeiRecordFragment it was made for.
 */
package com.lorravex.anxinb.fragments;

class RecordNoOpTask implements Runnable {
    final LiPeiRecordFragment fragment;
 
    RecordNoOpTask(LiPeiRecordFragment fragment) {
        this.fragment = fragment;
    }
 
    @Override
    public void run() {
 
    }
}
