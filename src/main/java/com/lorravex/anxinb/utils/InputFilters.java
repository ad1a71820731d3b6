/*
 * Returns a new filter that allows letters, CJK characters and spaces, for use with
 * EditText.setFilters.
 */
package com.lorravex.anxinb.utils;

import android.text.InputFilter;

public class InputFilters {

	public static InputFilter createInputFilter() {

		return new ChineseEnglishInputFilter();
	}
}
