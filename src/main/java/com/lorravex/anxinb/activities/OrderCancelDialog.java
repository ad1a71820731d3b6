/*
 * Asks the user to confirm cancelling one order and, on confirmation, sends a cancel-order request
 * carrying that order number. The TipDialog built in the constructor uses this object as its
 * listener. onSure builds and runs the request, and CancelOrderResultCallback later reads the
 * success and failure listener fields directly to report the outcome. Listeners must therefore be
 * set before the reply arrives.
 */
package com.lorravex.anxinb.activities;

import android.app.Activity;

import com.lorravex.anxinb.models.OrderCancelReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.views.OnTipClickListener;
import com.lorravex.anxinb.views.TipDialog;

/**
 * 取消订单Dialog
 */

public class OrderCancelDialog implements OnTipClickListener {
    /** 取消订单成功监听 */
    CancelOrderSuccessListener successListener;

    /** 取消订单失败监听 */
    CancelOrderFailureListener failureListener;
    private TipDialog dialog;
    private Activity activity;
    private String orderNo;
    private boolean initialized = true;
    /**
     * Holds the latest request task; every confirmation replaces it with a new one.
     */
    private RequestTask request;

    public OrderCancelDialog(Activity activity, String orderNo) {
        dialog = new TipDialog(activity, "是否取消本单？", "否", "是");
        this.activity = activity;
        this.orderNo = orderNo;
        dialog.setOnTipClickListener(this);
    }

    /**
     * 请求任务
     */
    private RequestTask buildRequest(Object request) {
        // Each call creates a fresh task and a fresh callback bound to this dialog.
        return new RequestTask(getActivity(), ApiType.CANCEL_ORDER, request,
                new CancelOrderResultCallback(this));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSure() {
        OrderCancelReq cancelReq = new OrderCancelReq();
        // Head and body come from the request object's own factory methods; the body carries only
        // the order number given at construction.
        cancelReq.setHead(cancelReq.newHead());

        OrderCancelReq.Body body = cancelReq.newBody();
        body.setOrderNo(this.orderNo);
        cancelReq.setBody(body);

        request = buildRequest(cancelReq);
        request.execute(true);
    }

    /**
     * 设置失败监听
     */
    public void setFailureListener(CancelOrderFailureListener listener) {
        this.failureListener = listener;
    }

    /**
     * 设置成功监听
     */
    public void setSuccessListener(CancelOrderSuccessListener listener) {
        this.successListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        // Reports false when there is no dialog.
        boolean showing = false;
        if (dialog != null) {
            showing = dialog.isShowing();
        }
        return showing;
    }

    public Activity getActivity() {
        return activity;
    }
}
