/*
 * Handles the confirm tap of the date-time dialog: it copies the picked value into the TextView
 * only if it is not later than now, then closes the dialog.
 */
package com.lorravex.anxinb.utils;

import android.view.View;
import android.widget.TextView;

final class DateTimeConfirmListener implements View.OnClickListener {
	final TextView textView;
	DateTimeConfirmListener(TextView textView) {
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		String dateTime = PickerDialogs.dateTimePicker.getDateTime();
		if (PickerDialogs.isPastDateTime(dateTime)) {
			textView.setText(dateTime);
		}
		PickerDialogs.dialog.dismiss();
	}
}
