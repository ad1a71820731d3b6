/*
 * Handles the reply to MineFragment's count request. It parses the JSON into GetCountRsp and acts
 * on the numeric response code: code 0 shows the server's description as a toast, and code 1
 * stores the reply on the fragment and redraws the counts. An empty result, a null parse result, a
 * missing head or an empty code leave the screen unchanged.
 */
package com.lorravex.anxinb.fragments;

import android.text.TextUtils;

import com.lorravex.anxinb.models.GetCountRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class GetCountCallback implements ResultCallback {
    final MineFragment mineFragment;

    GetCountCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            GetCountRsp rsp = JsonUtil.fromJson(result, GetCountRsp.class);
            if (rsp != null) {
                GetCountRsp.Head head = rsp.getHead();
                if (head != null && !TextUtils.isEmpty(head.getRspCode())) {
                    // A non-numeric code makes parseInt throw NumberFormatException out of this
                    // method, and any code other than 0 or 1 is ignored.
                    switch (Integer.parseInt(head.getRspCode())) {
                        case 0:
                            MessageUtils.showToast(mineFragment.getContext(), head.getRepDes());
                            break;
                        case 1:
                            // Stored before drawing so the fragment keeps the latest reply;
                            // refreshUserInfo sets it back to null when there is no token.
                            mineFragment.countRsp = rsp;
                            mineFragment.showCount(mineFragment.countRsp);
                            break;
                    }
                }
            }
        }
    }
}
