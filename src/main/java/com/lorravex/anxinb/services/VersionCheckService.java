/*
 * Runs an app version check as a started service. startVersionCheck records the calling activity
 * in a static field and starts the service with the dialog flag. onStartCommand builds the request
 * from the installed version code and sends it through RequestTask with a VersionCheckCallback.
 * hostActivity has to be set before the service starts, because onStartCommand passes it to
 * RequestTask as the screen the request belongs to.
 */
package com.lorravex.anxinb.services;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.models.VersionCheckReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.AppUtils;

public class VersionCheckService extends Service {

	/**
	 * Set by startVersionCheck and cleared by VersionCheckCallback after the result is broadcast.
	 * A later start overwrites it.
	 */
	static Activity hostActivity;

	public static void startVersionCheck(Activity activity, boolean needShowDialog) {
		// Stored before startService, so it is in place when onStartCommand runs.
		hostActivity = activity;

		Intent intent = new Intent(activity, VersionCheckService.class);
		intent.putExtra("needShowDialog", needShowDialog);

		activity.startService(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is started, never bound.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as after a system restart, sends no request.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}

		// Defaults to true when the extra is missing.
		boolean needShowDialog = intent.getBooleanExtra("needShowDialog", true);

		VersionCheckReq req = new VersionCheckReq();
		req.setHead(req.newHead());
		VersionCheckReq.Body body = req.newBody();
		body.setClientPlat("1");
		body.setClientType("apic");
		// Sent as the numeric version code. VersionCheckCallback compares the server version
		// against the same code.
		body.setClientVersion(AppUtils.getVersionCode(MyApplication.instance) + "");
		req.setBody(body);

		// The same flag goes to both the callback and execute.
		new RequestTask(hostActivity, ApiType.VERSIONCHECK, req,
				new VersionCheckCallback(this, needShowDialog)).execute(needShowDialog);

		return super.onStartCommand(intent, flags, startId);
	}
}
