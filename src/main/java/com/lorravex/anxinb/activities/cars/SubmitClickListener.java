/*
 * Submit handler for CarBaoanActivity that checks six fields in order: plate number, engine
 * number, owner name, accident place, accident time and reporter. The first blank field stops the
 * check and shows a prompt naming that field. Only when all six are filled does it open the
 * confirm dialog.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.MessageUtils;

class SubmitClickListener implements View.OnClickListener {

	private final CarBaoanActivity activity;

	SubmitClickListener(CarBaoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (CommonUtils.isBlank(activity.plateNoEdit.getText().toString())) {
			// The field name comes from the view's tag. With tag X the toast reads "请输入X"; a view
			// with no tag gives "请输入null".
			MessageUtils.showToast(activity, "请输入" + activity.plateNoEdit.getTag());
		} else if (CommonUtils.isBlank(activity.engineNoEdit.getText().toString())) {
			MessageUtils.showToast(activity, "请输入" + activity.engineNoEdit.getTag());
		} else if (CommonUtils.isBlank(activity.ownerNameEdit.getText().toString())) {
			MessageUtils.showToast(activity, "请输入" + activity.ownerNameEdit.getTag());
		} else if (CommonUtils.isBlank(activity.accidentPlaceEdit.getText().toString())) {
			MessageUtils.showToast(activity, "请输入" + activity.accidentPlaceEdit.getTag());
		} else if (CommonUtils.isBlank(activity.accidentTimeView.getText().toString())) {
			MessageUtils.showToast(activity, "请输入" + activity.accidentTimeView.getTag());
		} else if (CommonUtils.isBlank(activity.reporterEdit.getText().toString())) {
			MessageUtils.showToast(activity, "请输入" + activity.reporterEdit.getTag());
		} else {
			activity.showConfirmDialog();
		}
	}
}
