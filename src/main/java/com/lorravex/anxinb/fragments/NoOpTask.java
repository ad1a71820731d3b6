/*
 * Runnable that does nothing when run. It only holds the PolicyListFragment it was made for.
 */
package com.lorravex.anxinb.fragments;

class NoOpTask implements Runnable {
    final PolicyListFragment fragment;
 
    NoOpTask(PolicyListFragment fragment) {
        this.fragment = fragment;
    }
 
    @Override
    public void run() {
 
    }
}
