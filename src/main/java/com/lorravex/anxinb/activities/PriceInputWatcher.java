/*
 * Keeps a price field in a valid money form while the user types, doing all its work in
 * onTextChanged.
 */
package com.lorravex.anxinb.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PriceInputWatcher implements TextWatcher {

	final EditText editText;
	final ActivityWriteBaoAnInfomation activity;

	PriceInputWatcher(ActivityWriteBaoAnInfomation activity,
			EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().contains(".")) {
			// Keeps at most two decimals: for "12.345" the dot is at 2 and 6-1-2 = 3 > 2, so the
			// text is cut to "12.34". The later checks then run on the shortened text.
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0,
						s.toString().indexOf(".") + 3);
				this.editText.setText(s);
				this.editText.setSelection(s.length());
			}
		}
		// A lone "." becomes "0." with the cursor after the dot.
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			this.editText.setText(s);
			this.editText.setSelection(2);
		}
		// A leading zero may only be followed by a dot, so "05" is cut back to "0". Each setText
		// here fires the watcher again on text that already passes.
		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1) {
			if (!s.toString().substring(1, 2).equals(".")) {
				this.editText.setText(s.subSequence(0, 1));
				this.editText.setSelection(1);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
