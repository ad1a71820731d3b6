/*
 * Receives JPush broadcasts, logs each one by its action, and routes the user when a notification
 * is tapped. onReceive dispatches on the intent action, and only the notification-opened action
 * does more than log: it calls openNotification. That method parses the JSON extra into a
 * PushMessage and picks a screen by comparing the push's login name with the token and user code
 * held in MyApplication.instance.
 */
package com.lorravex.anxinb.jp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.activities.MainAnXinActivity;
import com.lorravex.anxinb.models.ExtraKey;
import com.lorravex.anxinb.models.PushMessage;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.LogUtil;

public class MyReceiver extends BroadcastReceiver {

	/**
	 * 打开通知界面
	 */
	private void openNotification(Context context, Bundle bundle) {
		String extras = bundle.getString("cn.jpush.android.EXTRA");

		LogUtil.log("JPush[MyReceiver]", "额外通知消息>>>>" + extras);
		// When fromJson gives null or the message has no ExtraKey, the tap is dropped and no
		// screen opens.
		PushMessage push = JsonUtil.fromJson(extras, PushMessage.class);
		if (push != null) {
			ExtraKey key = push.getExtraKey();
			if (key != null) {
				String loginName = key.getLoginname();
				String token = MyApplication.instance.getToken();
				String user = MyApplication.instance.getUserCode();
				// 若用户没有登录
				if (TextUtils.isEmpty(token)) {
					// 进入登录界面
					Intent intent = new Intent(context, Activity_login.class);
					intent.putExtra("pushMsgKey", key);
					// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
					// activity; the key goes along under pushMsgKey together with STIK_TYPE 3.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("STIK_TYPE", 3);
					context.startActivity(intent);
				} else if (loginName.equals(user)) {
					// A token exists and the push names the signed-in user code, so ActivityUtils
					// acts on the key directly.
					ActivityUtils.handlePushMessage(context, key);
				} else {
					// Signed in, but the push names another user, so the main screen opens at PAGE
					// 0 instead of the push target.
					Intent intent = new Intent(context, MainAnXinActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("PAGE", 0);
					context.startActivity(intent);
				}

			}
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String action = intent.getAction();
		LogUtil.log("JPush[MyReceiver]", "actionName-->" + action);

		// Each action is compared with the constant on the left, so a null action matches no
		// branch and falls through to the unhandled log.
		if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			LogUtil.log("JPush[MyReceiver]", "接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
			LogUtil.log("JPush[MyReceiver]", "接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
			LogUtil.log("JPush[MyReceiver]", "接收到的通知ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
			LogUtil.log("JPush[MyReceiver]", "用户点击打开了通知");

			openNotification(context, bundle);

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(action)) {
			LogUtil.log("JPush[MyReceiver]", "用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// The connection flag is read from the intent itself, defaulting to false, not from
			// the extras bundle.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			LogUtil.log("JPush[MyReceiver]", "connected state change to :" + connected);
		} else {
			LogUtil.log("JPush[MyReceiver]", "Unhandled intent - " + action);
		}
	}

}
