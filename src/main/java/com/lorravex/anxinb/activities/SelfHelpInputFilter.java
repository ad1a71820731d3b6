/*
 * Input filter for SelfHelpChaKanActivity that accepts an edit only when the inserted text passes
 * Validator.isAlphaNumericChinese.
 */
package com.lorravex.anxinb.activities;

import android.text.InputFilter;
import android.text.Spanned;

import com.lorravex.anxinb.utils.Validator;

class SelfHelpInputFilter implements InputFilter {

    final SelfHelpChaKanActivity activity;

    SelfHelpInputFilter(SelfHelpChaKanActivity c) {
        activity = c;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        StringBuffer sb = new StringBuffer(dest.toString());
        sb.replace(dstart, dend, source.subSequence(start, end).toString());
        // The whole source is checked, not just the start..end range. Returning "" drops the
        // insertion, while returning source keeps it as typed.
        boolean isValid = Validator.isAlphaNumericChinese(source.toString());
        return !isValid ? "" : source;
    }

}
