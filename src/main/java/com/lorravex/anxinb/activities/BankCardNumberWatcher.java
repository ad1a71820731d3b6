/*
 * Groups a bank card number typed into an EditText into blocks of four characters separated by
 * SEPARATOR. The three callbacks share the buffer and counters for each edit: beforeTextChanged
 * records the old length and separator count and clears the buffer, onTextChanged copies the new
 * text and decides whether to format, and afterTextChanged rewrites the field and moves the
 * cursor.
 */
package com.lorravex.anxinb.activities;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class BankCardNumberWatcher implements TextWatcher {

	// Change this variable to set the allowed separator
	public static final char SEPARATOR = ' ';

	final EditText editText;
	final ActivityWriteBaoAnInfomation activity;

	int previousLength = 0;
	int currentLength = 0;
	boolean formatPending = false;
	int cursorPosition = 0;
	private char[] chars;
	private StringBuffer buffer = new StringBuffer();
	int spaceCount = 0;

	BankCardNumberWatcher(ActivityWriteBaoAnInfomation activity,
			EditText editText) {
		this.activity = activity;
		this.editText = editText;
		previousLength = 0;
		currentLength = 0;
		formatPending = false;
		cursorPosition = 0;
		buffer = new StringBuffer();
		spaceCount = 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.currentLength = s.length();
		this.buffer.append(s.toString());
		// Formatting is only considered when the length changed and the text is longer than 3. The
		// toggle matters for the nested round that setText in afterTextChanged starts:
		// formatPending is still true then, so it flips to false and the nested afterTextChanged
		// does nothing.
		if (this.currentLength != this.previousLength && this.currentLength > 3) {
			if (!this.formatPending) {
				this.formatPending = true;
			} else {
				this.formatPending = false;
			}
		} else {
			this.formatPending = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int after) {
		this.previousLength = s.length();
		if (this.buffer.length() > 0) {
			this.buffer.delete(0, this.buffer.length());
		}
		this.spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == SEPARATOR) {
				this.spaceCount++;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (this.formatPending) {
			this.cursorPosition = this.editText.getSelectionEnd();
			for (int i = 0; i < buffer.length(); i++) {
				if (buffer.charAt(i) == SEPARATOR) {
					this.buffer.deleteCharAt(i);
					i--;
				}
			}
			int newSpaceCount = 0;
			for (int j = 0; j < buffer.length(); j++) {
				// Separators go in at indexes 4, 9, 14 and 19 of the growing buffer, so "12345"
				// becomes "1234 5"; the old text "1234" had no separator, so a cursor at 5 moves
				// one place, to 6.
				if (j == 4 || j == 9 || j == 14 || j == 19) {
					this.buffer.insert(j, SEPARATOR);
					newSpaceCount++;
				}
			}
			if (newSpaceCount > this.spaceCount) {
				this.cursorPosition += (newSpaceCount - this.spaceCount);
			}
			this.chars = new char[buffer.length()];
			this.buffer.getChars(0, this.buffer.length(), this.chars, 0);
			String str = buffer.toString();
			if (cursorPosition > str.length()) {
				cursorPosition = str.length();
			} else if (cursorPosition < 0) {
				cursorPosition = 0;
			}
			this.editText.setText(str);
			Selection.setSelection(this.editText.getText(), this.cursorPosition);
			this.formatPending = false;
		}
	}
}
