/*
 * Opens ProgressInfoActivity from the adapter's Activity_wdbd. It passes the progress_info_pglc
 * string array as progressInfo and a fixed title as activityTitle. No row data is passed, so every
 * row opens the same content.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;
import com.md.apic.R;

class WdbdProgressClickListener implements View.OnClickListener {
	final WdbdListAdapter adapter;

	WdbdProgressClickListener(final WdbdListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View view) {
		String[] items = adapter.activity.getResources().getStringArray(
				R.array.progress_info_pglc);
		final Intent intent = new Intent(adapter.activity,
                ProgressInfoActivity.class);
		intent.putExtra("progressInfo", items);
		intent.putExtra("activityTitle", "批改流程");
		ActivityUtils.startActivity(adapter.activity, intent);
	}
}
