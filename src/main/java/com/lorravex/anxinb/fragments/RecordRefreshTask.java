package com.lorravex.anxinb.fragments;

class RecordRefreshTask implements Runnable {
    final LiPeiRecordFragment f;
    RecordRefreshTask(LiPeiRecordFragment f) {
        this.f = f;
    }
 
    @Override
    public void run() {
        f.requestRecordList(1);
    }
}
