/*
 * Callback the policy record fragment sets on its scrolling notice. When the scroll finishes, it
 * hides the notice with GONE, so the notice no longer takes up layout space.
 */
package com.lorravex.anxinb.fragments;

import android.view.View;

import com.lorravex.anxinb.utils.ActionCallback;

class PolicyScrollFinishListener implements ActionCallback {
    final PolicyRecordFragment fragment;
    PolicyScrollFinishListener(PolicyRecordFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.notice.setVisibility(View.GONE);
    }
}
