package com.lorravex.anxinb.fragments;

class RecordRefreshTask implements Runnable {
    final LiPeiRecordFragment f;
    RecordRefreshTask(LiPeiRecordFragment f) {
        this.f = f;
    }
 
    @Override
    public void run() {
        // Increments before requesting, so the first refresh asks for page 2.
        int pageIndex = ++f.pageIndex;
        f.requestRecordList(pageIndex);
    }
}
