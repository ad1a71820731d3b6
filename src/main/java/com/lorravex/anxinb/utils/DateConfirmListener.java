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
		String dateDate = PickerDialogs.datePicker.getDate();
		// Only today or an earlier date is written. The dialog closes either way.
		if (PickerDialogs.isPastDate(dateDate)) {
			textView.setText(dateDate);
		}
		PickerDialogs.dialog.dismiss();
	}
}
