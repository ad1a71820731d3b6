/*
 * Turns text into a lower-case string of pinyin initials through one lazily created instance. The
 * output format of that instance is fixed in the constructor: lower case, no tone marks, and v in
 * place of ü. Because the format never changes after construction, every caller gets the same
 * rendering.
 */
package com.lorravex.anxinb.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text, for filtering lists by what is typed.
 */
public class DataHelper {

    private static DataHelper instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private DataHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized DataHelper getInstance() {
        if (instance == null) {
            instance = new DataHelper();
        }
        return instance;
    }

    /**
     * The pinyin initials of text in lower case, e.g. "中国银行" gives "zgyh"; other characters
     * are kept, lower-cased.
     */
    public String getSpelling(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            // A null text gives an empty string instead of throwing.
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, such as digits or
                // Latin letters; those then fall to the else branch.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                LogUtil.error("DataHelper", e.toString());
            }
            if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                // For a character with several readings, only the first is used; for example, a
                // reading "zhong" adds 'z'.
                sb.append(pinyins[0].charAt(0));
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }
}
