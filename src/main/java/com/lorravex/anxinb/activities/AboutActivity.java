/*
 * Shows the about screen with its title, a back control and the formatted app version, and hands
 * clicks on the check-version row to a listener. A broadcast receiver for the "anxinb_apk_udpata"
 * action is created and registered in onStart and unregistered in onStop, so it listens only while
 * the screen is started. The two calls must stay paired, since unregisterReceiver throws for a
 * receiver that is not registered.
 */
package com.lorravex.anxinb.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.AppUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_about) 
public class AboutActivity extends MyActivity {
    
	@FieldBinding(id = R.id.titleView, label = "标题") 
	TextView titleView;
	
	@FieldBinding(id = R.id.go_back, label = "返回") 
	TextView goBackView;
	
	@FieldBinding(id = R.id.versionName, label = "版本号")
	TextView versionNameView;
	
	@FieldBinding(id = R.id.checkVersion, label = "检查新版本的点击事件")
	LinearLayout checkVersionLayout;
	
	private BroadcastReceiver updateReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The bound view fields are used right after this call, so they must already be set by the
		// time super.onCreate returns.
		super.onCreate(savedInstanceState);
		titleView.setText("版本更新");
		goBackView.setOnClickListener(new AboutCloseListener(this));
		//初始化版本号
		String versionFmt = getString(R.string.version_name, AppUtils.getVersionName(app));
		versionNameView.setText(versionFmt);
		//点击监听
		checkVersionLayout.setOnClickListener(new AboutUpdateClickListener(this));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		updateReceiver = createUpdateReceiver(null);
		IntentFilter filter = new IntentFilter("anxinb_apk_udpata");
		registerReceiver(updateReceiver, filter);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(updateReceiver);
		// Cleared so the next onStart creates a fresh receiver instead of reusing the one just
		// unregistered.
		updateReceiver = null;
	}
}
