/*
 * Runs one API call on a background thread while an optional loading dialog is shown, then hands
 * the raw reply string to a ResultCallback back on the constructing thread. The call order is
 * construct, then execute once. The worker thread only sends the request and posts either a
 * response delivery or a dialog close. When the dialog is dismissed, onDismiss uses the shared
 * finished flag to tell completion from cancellation by the user.
 */
package com.lorravex.anxinb.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.models.DaiQrRsp;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.ApiUrls;
import com.lorravex.anxinb.utils.DateUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.NetworkUtil;
import com.lorravex.anxinb.views.LoadingDialog;
import com.lorravex.anxinb.views.TipDialog;

/**
 * 将网络请求当做异步任务来执行，执行前弹出进度框
 */
public class RequestTask extends Thread implements DialogInterface.OnDismissListener {

    private static String TAG = RequestTask.class.getName();
    private HttpPostClient httpPoster;
    ResultCallback listener;
    Context context;
    LoadingDialog progressDialog;
    String response = null;
    /**
     * Set to true by DialogDismissRunnable just before it closes the dialog; while false, a
     * dismissal means the dialog was closed before the call finished.
     */
    boolean finished = false;
    private Handler handler;
    private boolean showDialog;
    private ApiType requestType;

    /**
     * @param context     用于创建对话框，不能泄漏
     * @param requestType 请求接口类型，用于拼装url
     * @param request     请求参数，json格式的数据
     * @param listener    结果回调接口
     */
    public RequestTask(Context context, ApiType requestType, Object request, ResultCallback listener) {
        this.context = context;
        this.requestType = requestType;
        // Building the HttpPostClient here already registers the request class as pending, so an
        // instance that is never executed keeps that class blocked.
        this.httpPoster = new HttpPostClient(ApiUrls.buildUrl(requestType), request);
        this.listener = listener;
        // new Handler() binds to the constructing thread's Looper, so this must be built on a
        // thread that has one, normally the UI thread.
        this.handler = new Handler();
    }

    private void showProgressDialog() {
        LogUtil.info(TAG, "预执行...");

        // When showDialog is false no dialog exists, so DialogDismissRunnable finds nothing to
        // close and does not trigger onDismiss.
        if (showDialog) {
            progressDialog = new LoadingDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnDismissListener(this);
            if (requestType == ApiType.LOGIN) {
                progressDialog.setMessage("登录中");
            } else if (requestType == ApiType.DAI_QUEREN_GO) {
                progressDialog.setMessage("确认中");
            } else if (requestType == ApiType.DAI_QUEREN_GO_PAY) {
                progressDialog.setMessage("支付中");
            } else if (requestType == ApiType.GET_COUNT) {
                progressDialog.setMessage("信息获取中");
            } else if (requestType == ApiType.GET_POLICY_DETAIL) {
                progressDialog.setMessage("正在获取保单详情");
            } else if (requestType == ApiType.REPORTE_INVOICESEND) {
                progressDialog.setMessage("信息发送中");
            } else if (requestType == ApiType.GET_FUNDS) {
                progressDialog.setMessage("资金记录获取中");
            } else if (requestType == ApiType.CANCEL_ORDER) {
                progressDialog.setMessage("取消保单");
            } else if (requestType == ApiType.VERSIONCHECK) {
                progressDialog.setMessage("版本检测中");
            } else if (requestType == ApiType.REPORTE_SUBMIT) {
                progressDialog.setMessage("报案提交中");
            } else if (requestType == ApiType.POST_YJ) {
                progressDialog.setMessage("提交中...");
            }
            progressDialog.show();
        }
    }

    private void showReLoginDialog(String repDes) {
        // context is cast to Activity, so this path requires the task to have been created with an
        // Activity.
        TipDialog tDialog = new TipDialog((Activity) context, repDes, null, "重新登录");

        tDialog.setOnTipClickListener(new LoginRedirectListener(this));
        tDialog.show();
    }

    private void dismissDialogOnUi() {
        handler.post(new DialogDismissRunnable(this));
    }

    private void deliverResponse() {
        LogUtil.info(TAG, "返回数据...>>" + response);
        handler.post(new ResponseDeliveryTask(this));
    }

    public void execute(boolean showDialog) {
        this.showDialog = showDialog;

        // Without network no thread starts; only the four list-type requests receive
        // "network_error", and every other type gets no callback at all.
        if (!NetworkUtil.isAvailable(context)) {
            MessageUtils.showToast(context, "亲，没网了");
            httpPoster.removeFromPending(); // not sent, so this request type may be sent again
            if (requestType == ApiType.GET_PolicyList) {
                listener.onResult("network_error");
            } else if (requestType == ApiType.GET_LIPEIRECORD) {
                listener.onResult("network_error");
            } else if (requestType == ApiType.GET_Nopayment) {
                listener.onResult("network_error");
            } else if (requestType == ApiType.GET_ShowClaimPage) {
                listener.onResult("network_error");
            }
        } else {
            showProgressDialog();
            start();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (httpPoster != null) {
            httpPoster.disconnect();
        }
        // When finished, the reply is parsed as DaiQrRsp only to read the head code. Code "2"
        // clears stored user data and asks for a new login instead of calling the listener; any
        // other reply goes to the listener unchanged.
        if (finished) {
            /**
             * 如果接口返回状况码是2,返回登录界面
             */
            DaiQrRsp rsp = JsonUtil.fromJson(response, DaiQrRsp.class);

            if (rsp != null && rsp.getHead() != null && rsp.getHead().getRspCode().equals("2")) {
                MyApplication.instance.clearUserData();
                showReLoginDialog(rsp.getHead().getRepDes());

            } else {
                listener.onResult(response);
            }
        } else {
            LogUtil.info(TAG, "请求被取消...");
            // On cancellation only these five types are told, with null; all others get no
            // callback.
            if (requestType == ApiType.GET_PolicyList) {
                listener.onResult(null);
            } else if (requestType == ApiType.GET_LIPEIRECORD) {
                listener.onResult(null);
            } else if (requestType == ApiType.GET_Nopayment) {
                listener.onResult(null);
            } else if (requestType == ApiType.GET_ShowClaimPage) {
                listener.onResult(null);
            } else if (requestType == ApiType.GET_POLICY_DETAIL) {
                listener.onResult(null);
            }
        }
    }

    @Override
    public void run() {

        super.run();
        LogUtil.info(TAG, "异步走起..." + DateUtils.currentDateTime());
        // This is a blocking network call, which is why it runs on this worker thread rather than
        // on the UI thread.
        response = httpPoster.sendRequest();
        // A duplicate gets no delivery post; only the dialog is closed, and it is marked finished
        // rather than cancelled.
        if ("httpRequestMulitple".equals(response)) {
            dismissDialogOnUi();
        } else {
            deliverResponse();
        }
    }

}
