/*
 * Object whose @JavascriptInterface methods let page script show a dialog for a phone string, go
 * back, start a payment, open more web pages and check the login state. Several methods cast
 * context to Activity, so it must be built with an Activity. checkLoginState also needs the
 * WebView constructor, because its reply is sent back through webView. Bridge calls arrive off the
 * main thread, so that reply is posted to the main looper.
 */
package com.lorravex.anxinb.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.activities.PayOnlineActivity;
import com.lorravex.anxinb.activities.WebActivity;
import com.lorravex.anxinb.models.LoginRsp;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.ApiUrls;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * 供网页 JavaScript 调用的接口
 */
@Keep
public class WebAppInterface {
    /**
     * A page adds this suffix to a complete URL so that openPageInNewActivity does not put
     * ApiUrls.baseUrl in front of it.
     */
    public static final String FLAG_ADS = "flagAds";
    private Context context;
    WebView webView;


    public WebAppInterface() {
    }

    public WebAppInterface(Context context) {
        this.context = context;
    }

    public WebAppInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
    
    
    /**
     * Copies the current user's fields from MyApplication.instance into a LoginRsp.Body and
     * returns it as JSON. UserNameScriptRunnable reads the result.
     */
    final String buildData() {
        MyApplication application = MyApplication.instance;
        LoginRsp.Body body = new LoginRsp.Body();
        body.setUsername(application.getUserCode());
        body.setCardType(application.getCardType());
        body.setCardNo(application.getCardNo());
        body.setInsuredName(application.getInsuredName());
        body.setInsuredMobile(application.getPhone());
        body.setSex(application.getSex());
        body.setBirthday(application.getBirthday());
        body.setEmail(application.getEmail());
        body.setMemberId(application.getMemberId());
        LogUtil.log("JS_DATA", JsonUtil.toJson(body));
        return JsonUtil.toJson(body);
    }


    @JavascriptInterface
    public void call(String phone){
        MessageUtils.showDialog(context, phone);
    }

    @JavascriptInterface
    public void checkLoginState(){
        // A non-blank token counts as logged in and leads to the user data being sent to the page;
        // otherwise the login screen is started.
        if (!CommonUtils.isBlank(MyApplication.instance.getToken())) {
            // The handler is bound to the main looper because WebView.loadUrl must run on the UI
            // thread, and this method runs on the bridge thread.
            Handler mainThread = new Handler(context.getMainLooper());
            mainThread.post(new UserNameScriptRunnable(this));
        }else{
            Intent intent = new Intent(context,Activity_login.class);
            ActivityUtils.startActivityLogin((Activity)context, intent);
        }
    }
    @JavascriptInterface
    public void goBack(){
        ((Activity)context).onBackPressed();
    }
    @JavascriptInterface
    public void goPay(String riskCode ,String orderNo,String payMoney)
    {
        // The three strings from the page are passed unchanged as extras to PayOnlineActivity.
        Intent intent = new Intent(context, PayOnlineActivity.class);
        intent.putExtra("PAY_MONEY", payMoney);
        intent.putExtra("ORDER_NO", orderNo);
        intent.putExtra("RISK_CODE", riskCode);
        ActivityUtils.startActivity((Activity) context, intent);
    }
    @JavascriptInterface
    public void openPageInNewActivity(String url) {
        // A null or empty URL opens nothing.
        if (!TextUtils.isEmpty(url)) {
            // For example, "X/a.htmlflagAds" loses its marker and is used as it stands, while
            // "b.html" is appended to ApiUrls.baseUrl.
            if (url.endsWith(FLAG_ADS)) {
                url = url.replace(FLAG_ADS,"");
            } else {
                url = TextUtils.concat(ApiUrls.baseUrl,url).toString();
            }
            Intent intent = new Intent(context,WebActivity.class);
            intent.putExtra("extraParamUrl",url);
            ActivityUtils.startActivity((Activity)context,intent);
        }
    }
}
