/*
 * Handles the confirm tap of the date dialog: it copies the picked date into the TextView only if
 * it is not in the future, then closes the dialog.
 */
package com.lorravex.anxinb.utils;

import android.view.View;
import android.widget.TextView;

final class DateConfirmListener implements View.OnClickListener {
	final TextView textView;

	DateConfirmListener(TextView textView) {
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		String date = PickerDialogs.datePicker.getDate();
		if (PickerDialogs.isPastDate(date)) {
			textView.setText(date);
		}
		PickerDialogs.dialog.dismiss();
	}
}
