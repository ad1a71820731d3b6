/*
 * Handles uncaught exceptions for the app. On a crash it builds a text report, appends it to a
 * file on external storage, and starts an ErrorDialogThread with the current activity. When there
 * is no current activity, it passes the exception to the handler that was the default before. The
 * application sits in a static field set by the constructor, which handleException and
 * saveErrorToFile both depend on.
 */
package com.lorravex.anxinb.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.views.TipDialog;
import com.md.apic.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("ParserError")
public class CrashHandler extends Exception implements Thread.UncaughtExceptionHandler {

	/**
	 * Read when the object is built, so it holds the handler that was the default before this one
	 * is installed.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	static MyApplication application;
	public CrashHandler(MyApplication application) {
	CrashHandler.application = application;
}
	/**
	 * The report has a line like "Version: 2.0(20)", a line with the Android release and device
	 * model, a dashed separator, and the message. Then comes one stack frame per line; frames of
	 * any cause are not included.
	 */
	private String buildErrorReport(Context context, Throwable t) {
		PackageInfo packageInfo = ((MyApplication)context.getApplicationContext()).getPackageInfo();
		StringBuffer sb = new StringBuffer();
		sb.append("Version: " + packageInfo.versionName + "("
				+ packageInfo.versionCode + ")\n");
		sb.append("Android: " + android.os.Build.VERSION.RELEASE + "("
				+ android.os.Build.MODEL + ")\n");
		sb.append("-------------------------\n");
		sb.append("Exception: " + t.getMessage() + "\n");
		StackTraceElement[] arr = t.getStackTrace();
		for (int i = 0; i < arr.length; i++) {
			sb.append(arr[i].toString() + "\n");
		}
		return sb.toString();
	}


	
	@SuppressLint("ParserError")
    public  static void showErrorDialog(Context context,String error) {
		// The context is cast to Activity, so it must be one; RestartAppCallback decides what the
		// restart button does.
		TipDialog tipDialog=new TipDialog((Activity)context,"错误提示\n"+context.getResources().getString(R.string.app_error_hint),"重启","退出");
		tipDialog.setOnTipClickListener(new RestartAppCallback(context));
		tipDialog.show();
	}



	/**
	 * An exception counts as handled only when a current activity exists. The report is then
	 * written to file and passed to an ErrorDialogThread.
	 */
	private boolean handleException(Throwable t) {
		boolean handled = false;
		if (t != null) {
			Activity activity = application.getCurrentActivity();
			if (activity != null) {
				String err = buildErrorReport(activity, t);
				saveErrorToFile(err);
				new ErrorDialogThread(this,activity,err).start();
				handled = true;
			}
		}
		return handled;
	}



	public void saveErrorToFile(String err) {

		PrintWriter pw = null;
		FileWriter printer=null;
		try {
			// The file is <external storage>/<app name>/errors/exception.txt, opened for
			// appending, so reports pile up. Each entry starts with a blank line and a dashed
			// timestamp line.
			String sdPath = Environment.getExternalStorageDirectory() + "/"
					+ application.getResources().getString(R.string.app_name) + "/errors";
			File file = new File(sdPath);
			if (!file.exists()) {
				file.mkdirs();
			}
			File f = new File(file.getPath() + "/exception.txt");
			if (!f.exists()) {
				f.createNewFile();
			}

			printer= new FileWriter(f, true);
			pw = new PrintWriter(printer);
			SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			pw.println("");
			pw.println("-------" + dff.format(new Date()) + "--------");
			pw.println("");
			pw.println(err);
			pw.close();
			printer.close();
		} catch (Exception fe) {
			fe.printStackTrace();
		} finally {
			// Closing twice is harmless; these closes cover the path where an exception skipped
			// the ones above.
			if (pw != null) {
				pw.close();
			}
			if (printer != null) {
				try {
					printer.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
			}
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		// handleException is only reached when a previous default handler was captured; with none,
		// this method does nothing.
		if (defaultHandler != null) {
			if (!handleException(ex)) {
				// 未处理的异常交给系统默认的异常处理器
				defaultHandler.uncaughtException(thread, ex);
			}
		}

	}

}
