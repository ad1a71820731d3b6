/*
 * On click, opens ProgressInfoActivity with the progress_info_tblc string array as its
 * "progressInfo" extra and a fixed refund-process title, using the adapter's activity both to read
 * resources and to start the screen.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;
import com.md.apic.R;

class RefundProgressListener implements View.OnClickListener {

	final WdbdListAdapter host;
	
	RefundProgressListener(WdbdListAdapter host) {
		this.host = host;
	}
	
	
	@Override
	public void onClick(View view) {
		String[] progressInfos = host.activity.getResources().getStringArray(R.array.progress_info_tblc);
		Intent intent = new Intent(host.activity, ProgressInfoActivity.class);
		intent.putExtra("progressInfo", progressInfos);
		intent.putExtra("activityTitle", "退保流程");
		ActivityUtils.startActivity(host.activity, intent);
	}

}
