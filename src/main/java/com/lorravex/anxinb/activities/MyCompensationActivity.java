/*
 * Shows LiPeiRecordFragment under the 我的理赔 title and closes when back is tapped. The fragment
 * replaces whatever sits in fl_lipei_record. The activity finishes itself whenever it pauses, so
 * leaving it in any way ends it.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.fragments.LiPeiRecordFragment;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_my_compensation)
public class MyCompensationActivity extends MyActivity implements View.OnClickListener{

	/**
	 * Null on each new instance, so every onCreate creates and commits a fresh fragment.
	 */
	Fragment contentFragment;
	
	@FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleText;
	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView backText;
	
	private void bindListeners() {
		backText.setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleText.setText("我的理赔");
		if(null == contentFragment) {
			contentFragment = new LiPeiRecordFragment();
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.fl_lipei_record, contentFragment);
			// commitAllowingStateLoss lets the commit go through even after the activity state has
			// been saved.
			ft.commitAllowingStateLoss();
		}
		bindListeners();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		this.finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.go_back:
			this.finish();
			break;

		default:
			break;
		}
	}
}
