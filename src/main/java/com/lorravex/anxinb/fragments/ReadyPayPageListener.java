/*
 * Adapter callback set by rebindAdapter. A result of exactly "1" raises pageIndex and loads that
 * page; any other text is ignored.
 */
package com.lorravex.anxinb.fragments;

import com.lorravex.anxinb.adapters.TextCallback;

class ReadyPayPageListener implements TextCallback {
    final ReadyPayFragment fragment;
    ReadyPayPageListener(ReadyPayFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onResult(String result) {
        if (result.equals("1")) {
            fragment.loadPayments(++fragment.pageIndex);
        }
    }
}
