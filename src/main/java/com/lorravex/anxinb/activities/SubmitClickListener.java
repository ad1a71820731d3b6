/*
 * Validates Activity_advice's form before calling submitEvaluation. Each failed check shows its
 * own toast and stops there.
 */
package com.lorravex.anxinb.activities;

import android.text.TextUtils;
import android.view.View;

import com.lorravex.anxinb.utils.MessageUtils;

class SubmitClickListener implements View.OnClickListener {
	final Activity_advice activity;
	final String message;

	SubmitClickListener(final Activity_advice activity, final String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View view) {

		if (activity.ratingBar.getStarCount() == 0) {
			MessageUtils.showToast(activity, "请先进行星级评分！");
			return;
		}
		String advice = activity.contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(advice)) {
			MessageUtils.showToast(activity, "请输入评价内容");
			return;
		}
		// Bounds are inclusive. For example, with minLength 5 and maxLength 200, a 4-character
		// entry shows the supplied message, while 5 or 200 characters pass.
		if (advice.length() < activity.minLength || advice.length() > activity.maxLength) {
			MessageUtils.showToast(activity, message);
			return;
		}
		activity.submitEvaluation();
	}
}
