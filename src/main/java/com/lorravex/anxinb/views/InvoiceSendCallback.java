/*
 * Handles the invoice-send response: it parses the JSON, shows the response description as a
 * toast, and dismisses the dialog when the code is "1".
 */
package com.lorravex.anxinb.views;

import com.lorravex.anxinb.models.InvoiceSendRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class InvoiceSendCallback implements ResultCallback {
    final InvoiceSendDialog dialog;

    InvoiceSendCallback(InvoiceSendDialog invoiceSendDialog) {
        this.dialog = invoiceSendDialog;
    }

    @Override
    public void onResult(String result) {
        // The request reference is cleared before parsing, so it is released even when parsing
        // fails.
        dialog.request = null;
        try{
            InvoiceSendRsp rsp = JsonUtil.fromJson(result, InvoiceSendRsp.class);
            MessageUtils.showToast(dialog.getContext(), rsp.getHead().getRepDes());
            if ("1".equals(rsp.getHead().getRspCode())){
                dialog.dismiss();
            }
        }catch (Exception e){
            // Any failure while parsing or reading the head is only logged, and the dialog stays
            // open.
            LogUtil.error("InvoiceSendDialong", e.getMessage());
        }
    }
}
