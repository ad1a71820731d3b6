/*
 * Opens Activity_tbqr for one DqdContent item, passing its app number, pro number and insure name
 * under the keys APP_NO, RISK_CODE and PRO_NAME.
 */
package com.lorravex.anxinb.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.activities.Activity_tbqr;
import com.lorravex.anxinb.models.DqdContent;
import com.lorravex.anxinb.utils.ActivityUtils;

class TbqrClickListener implements View.OnClickListener {
	final DqdListAdapter adapter;
	final DqdContent content;

	TbqrClickListener(DqdListAdapter adapter, DqdContent content) {
		this.adapter = adapter;
		this.content = content;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, Activity_tbqr.class);
		intent.putExtra("APP_NO", content.getAppNo());
		intent.putExtra("RISK_CODE", content.getProNo());
		intent.putExtra("PRO_NAME", content.getInsureName());
		// The adapter's context must be an Activity for this cast; request code 1 identifies the
		// result when it comes back.
		ActivityUtils.startActivityForResult((Activity) adapter.context, 1, intent);
	}
}
