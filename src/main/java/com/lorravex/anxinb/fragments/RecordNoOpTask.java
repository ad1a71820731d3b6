package com.lorravex.anxinb.fragments;

class RecordNoOpTask implements Runnable {
    final LiPeiRecordFragment f;
 
    RecordNoOpTask(LiPeiRecordFragment f) {
        this.f = f;
    }
 
    /**
     * Runs nothing; posting it only delays load-more.
     */
    @Override
    public void run() {
 
    }
}
