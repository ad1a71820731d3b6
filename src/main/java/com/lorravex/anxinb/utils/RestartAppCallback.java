/*
 * Answers the two choices of a tip prompt through the application that CrashHandler holds.
 * Choosing sure exits the app; choosing cancel starts the main activity as a launcher entry and
 * then exits.
 */
package com.lorravex.anxinb.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lorravex.anxinb.activities.MainAnXinActivity;
import com.lorravex.anxinb.views.OnTipClickListener;

final class RestartAppCallback implements OnTipClickListener {
	final Context context;

	RestartAppCallback(final Context context) {
		this.context = context;
	}

	@Override
	public void onSure() {
		CrashHandler.application.exitApp();
	}

	@Override
	public void onCancel() {
		// 重新启动App
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		// ACTION_MAIN with CATEGORY_LAUNCHER forms the same intent the home screen uses to start
		// the app.
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		final String packageName = CrashHandler.application.getPackageName();
		// The target is the main screen of this package; its class lives outside the package name.
		intent.setComponent(new ComponentName(packageName, MainAnXinActivity.class.getName()));
		// The relaunch is requested before exitApp runs.
		context.startActivity(intent);
		CrashHandler.application.exitApp();
	}
}
