package com.lorravex.anxinb.fragments;

class PageIncrementTask implements Runnable {
    final PolicyListFragment f;
    PageIncrementTask(PolicyListFragment f) {
        this.f = f;
    }
 
    @Override
    public void run() {
        // Increments before requesting, so the first pull-refresh asks for page 2.
        int pageIndex = ++f.pageIndex;
        f.requestPolicyList(pageIndex);
    }
}
