package com.lorravex.anxinb.fragments;

class NoOpTask implements Runnable {
    final PolicyListFragment f;
 
    NoOpTask(PolicyListFragment f) {
        this.f = f;
    }
 
    /**
     * Runs nothing; posting it only delays load-more by 1 s.
     */
    @Override
    public void run() {
 
    }
}
