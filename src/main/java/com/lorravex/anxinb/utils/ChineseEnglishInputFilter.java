/*
 * Limits text typed into an edit field to ASCII letters, CJK ideographs from U+4E00 to U+9FBB, and
 * spaces, and keeps the text from starting with a space; an inserted chunk is accepted or rejected
 * as a whole.
 */
package com.lorravex.anxinb.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 表单只能输入英文 中文 空格的实现
 * 用法 editText.setFilters(new InputFilter[] { InputFilters.createInputFilter()});
 */

final class ChineseEnglishInputFilter implements InputFilter {
    CharSequence empty = "";

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // Returning the empty string replaces the pending insertion with nothing; a deletion
        // arrives as an empty source, so it still goes through.
        if (source == null || source.length() == 0) {
            return empty;
        }
        // A space inserted at position 0 is dropped, so the field can never begin with a space.
        if (dstart == 0 && source.charAt(0) == ' ') {
            return empty;
        }

        // 有任一不允许的字符则整段输入被拒绝
        int length = source.length();
        for (int i = 0; i < length; i++) {
            char ch = source.charAt(i);
            if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z' || ch >= '\u4e00'
                    && ch <= '\u9fbb' || ch == ' ') {
                continue;
            } else {

                return empty;
            }
        }

        // Returning the source unchanged accepts the insertion as typed.
        return source;
    }
};
