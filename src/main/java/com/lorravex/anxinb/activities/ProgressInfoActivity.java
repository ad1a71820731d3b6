/*
 * Shows a progress list whose title and entries come entirely from the launching intent. onCreate
 * reads the "activityTitle" and "progressInfo" extras, sets the title and the back listener, and
 * puts a ProgressInfoFragment built from that array into the progress_fragment container.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

/**
 * @desc: 进度查询
 */
@TypeBinding(layout = R.layout.progress_info_activity)
public class ProgressInfoActivity extends MyActivity {
	@FieldBinding(id =R.id.titleView,label="标题")
	private TextView titleText;// 标题
	
	@FieldBinding(id =R.id.go_back,label="返回")
	private TextView backText;// 返回
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 进度信息由上一页传入的数组决定
		final Intent intent = getIntent();
		final String title = intent.getStringExtra("activityTitle");// 从上一页获得标题
		final String[] progressInfo = intent.getStringArrayExtra("progressInfo");

		titleText.setText(title);
		backText.setOnClickListener(new ProgressInfoBackClickListener(ProgressInfoActivity.this));

		final ProgressInfoFragment progressInfoFragment = ProgressInfoFragment.newInstance(progressInfo);
		// replace rather than add: if onCreate runs again, the container's current fragment is
		// swapped out instead of a second one being stacked on top.
		getSupportFragmentManager().beginTransaction().replace(R.id.progress_fragment, progressInfoFragment).commit();
	}
}
