/*
 * Base activity for the app's screens: it registers itself in MyApplication's activity stack on
 * create and removes itself on destroy, reports pause and resume to Umeng analytics and JPush, and
 * hides the soft keyboard when the user taps outside a focused EditText. UpdateReceiver, made by
 * createUpdateReceiver, reads an update broadcast and calls back into createForcedDialog,
 * createNotForcedDialog and showUpdateToast, keeping the shown dialog in updateVersionDialog so a
 * second broadcast does not stack another dialog over a visible one.
 */
package com.lorravex.anxinb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.AppUtils;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.ViewUtil;
import com.lorravex.anxinb.views.TipDialog;
import com.md.apic.R;
import com.umeng.analytics.MobclickAgent;

public class MyActivity extends FragmentActivity {
    public MyApplication app;
    /**
     * Written by UpdateReceiver; while this dialog is showing, further update broadcasts create no
     * new dialog.
     */
    TipDialog updateVersionDialog;
    protected FragmentManager mFragmentManager;

    final void showUpdateToast(boolean needShow, String updMsg) {
        if (!TextUtils.isEmpty(updMsg) && needShow) {
            MessageUtils.showToast(this, updMsg);
        }
    }

    /**
     * Any dismissal, including back since the dialog is cancelable, clears the token and exits the
     * app through ExitOnDismissListener.
     */
    public TipDialog createForcedDialog(String updUrl, Runnable finish) {
        // 强制更新
        TipDialog dialog = new TipDialog(this, getString(R.string.version_check_message), null, getString(R.string.version_check_update));
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new ExitOnDismissListener(this));
        dialog.setOnTipClickListener(new ForcedUpdateListener(this, updUrl));
        return dialog;
    }

    public TipDialog createNotForcedDialog(String updUrl, Runnable finishCallback) {
        TipDialog dialog;
        // 不强制更新
        dialog = new TipDialog(this, getString(R.string.version_check_message), getString(R.string.version_check_no_update), getString(R.string.version_check_update));
        dialog.setCancelable(true);
        // Both the update and the cancel choice run finishCallback after their own action.
        dialog.setOnTipClickListener(new UpdateDialogListener(this, updUrl, finishCallback));
        return dialog;
    }

    public BroadcastReceiver createUpdateReceiver(Runnable finish) {
        return new UpdateReceiver(this, finish);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press triggers the keyboard check; the press is then dispatched normally through
        // the activity.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent when nothing there
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only when v is an EditText and the touch lies outside its window bounds; a field at
     * (100,200) sized 300x50 spans x 100 to 400 and y 200 to 250, so a touch at (150,300) gives
     * true. Edges count as outside because the comparisons are strict.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > ((float) left) && event.getX() < ((float) right) && event.getY() > ((float) top) && event.getY() < ((float) bottom));
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtil.getViews(this);
        // app must be set here, because onDestroy calls app.removeActivity.
        app = (MyApplication) getApplication();
        app.addActivity(this);
        mFragmentManager = this.getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        LogUtil.log("activity ondestory", getClass().getSimpleName() + "被销毁");
        app.removeActivity(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The key still goes on to super, so the default back handling is not suppressed.
            ActivityUtils.handleBackKey(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The page name has to match the one given to onPageStart in onResume, hence the same
        // simple class name in both.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        JPushInterface.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("activity onResume", getClass().getSimpleName() + "重现");
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        JPushInterface.onResume(this);
        LogUtil.log("activityName", AppUtils.concatObjects("(", getClass().getSimpleName(), ".java:10)"));
    }
}
