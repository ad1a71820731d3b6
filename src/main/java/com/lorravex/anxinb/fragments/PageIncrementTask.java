/*
 * Runnable that raises the list fragment's pageIndex by one and requests that page. For example,
 * page 1 becomes a request for page 2.
 */
package com.lorravex.anxinb.fragments;

class PageIncrementTask implements Runnable {
    final PolicyListFragment fragment;
    PageIncrementTask(PolicyListFragment fragment) {
        this.fragment = fragment;
    }
 
    @Override
    public void run() {
        fragment.requestPolicyList(++fragment.pageIndex);
    }
}
