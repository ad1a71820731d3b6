/*
 * Handles the reply to a user-info update. It holds the submitted info and card type code until
 * the reply arrives. An empty reply shows a toast, and an unparseable reply or one without a head
 * only logs and returns. On success the submitted values become the application's state and the
 * description goes to infoCallback.showMessage; otherwise the description is shown in a toast.
 */
package com.lorravex.anxinb.fragments;

import android.text.TextUtils;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.models.UpdataUserInfoRsq;
import com.lorravex.anxinb.models.UserInfo;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class UpdateUserInfoListener implements ResultCallback {
    final UserInfoFragment fragment;
    /**
     * Snapshot of what was submitted; this object, not the reply, supplies the values stored on
     * success.
     */
    final UserInfo info;
    final String cardType;
    UpdateUserInfoListener(UserInfoFragment fragment, UserInfo info, String cardType){
        this.fragment = fragment;
        this.info = info;
        this.cardType = cardType;
    }
    @Override
    public void onResult(String result) {
        if (TextUtils.isEmpty(result)) {
            MessageUtils.showToast(fragment.getActivity(), "连接服务器失败");
            return;
        }
        UpdataUserInfoRsq updataRsq = JsonUtil.fromJson(result, UpdataUserInfoRsq.class);
        if (updataRsq == null) {
            LogUtil.error("UserInfoFragment", "解析json数据错误");
            return;
        }
        UpdataUserInfoRsq.Head head = updataRsq.getHead();
        if (head == null) {
            LogUtil.error("UserInfoFragment", "解析Head数据错误");
            return;
        }
        // Only code "1" writes the values from info, the card type code (cardType) and the response age into
        // MyApplication.instance, under the fields login fills from the same values (see
        // LoginCallback). Any other code toasts the description.
        if (head.getRspCode().equals("1")) {
            MyApplication app = MyApplication.instance;
            app.setSex(info.getSex());
            app.setBirthday(info.getBirthday());
            app.setCardNo(info.getCredentialsNumber());
            app.setCardType(cardType);
            app.setEmail(info.getEmail());
            app.setPhone(info.getPhoneNumber());
            app.setRealName(info.getRealName());
            // The insured name copies the real name, and PolicyRecordFragment sends it as
            // insuredName on its next load.
            app.setInsuredName(info.getRealName());
            // Age is the only value taken from the reply body.
            app.setAge(updataRsq.getBody().getAge());
            fragment.infoCallback.showMessage(head.getRepDes());
        } else {
            // Uses the application context, so this toast does not depend on the fragment's
            // activity.
            MessageUtils.showToast(MyApplication.instance, head.getRepDes());
        }
    }
}
