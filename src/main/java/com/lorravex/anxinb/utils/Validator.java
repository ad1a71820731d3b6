/*
 * Validates form input with regular expressions for passwords, phone numbers, names, emails and
 * text made of letters, digits and Chinese. Bank card numbers are checked against a Luhn check
 * digit from computeLuhnCheckDigit.
 */
package com.lorravex.anxinb.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表单验证工具
 */
public class Validator {


    public static boolean isValidPassword(String fieldValue) {
        if (fieldValue.toString().equals("") || fieldValue.equals("")) {
            return false;
        }
        // The lookaheads reject strings of only digits or only letters, so 6 to 32 ASCII letters
        // and digits with at least one of each pass: "abc123" passes and "123456" fails.
        return fieldValue.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,32}$");
    }

    /**判断字符串是否"字母 数字 汉字"组成
     * @param str
     * @return
     */
    public static boolean isAlphaNumericChinese(String str) {
        // matches covers the whole string, and because of + an empty string fails.
        String regex = "[a-z0-9A-Z\u4e00-\u9fa5]+";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean isValidPhone(String number) {
        if (CommonUtils.isBlank(number)) {
            return false;
        } else {
            // Accepts 11 digits that start with 1 followed by 3, 5 or 8: 13812345678 passes and
            // 17012345678 fails.
            final String pattern = "[1][358]\\d{9}";
            return number.matches(pattern);
        }
    }

    /**
     * 验证中文名字正则验证
     *
     * @param value
     * @return
     */
    public static boolean isValidName(String value) {
        // The first character must be a letter or a CJK ideograph, so a leading space fails, while
        // whitespace later in the string is allowed.
        String pattern = "^[a-zA-Z\\u4e00-\\u9fa5]+[a-zA-Z\\u4e00-\\u9fa5\\s]*$";
        return value.matches(pattern);
    }

    public static boolean isValidEmail(String email) {
        if (CommonUtils.isBlank(email)) {
            return false;
        } else {
            final String pattern = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
            return email.matches(pattern);
        }
    }

    /**
     * 验证中国地区银行卡合法性
     *
     * @param value
     * @return
     */
    public static boolean isValidBankCard(String value) {
        // The last character is the check digit and the characters before it are the payload; 'N'
        // means the payload could not be checked.
        char digit = computeLuhnCheckDigit(value.substring(0,value.length()-1));
        return (digit != 'N' && value.charAt(value.length()-1) == digit);
    }

    // 银行卡算法
    public static char computeLuhnCheckDigit(String cardID) {
        // Returns 'N' for blank input or input that is not all digits.
        if (cardID == null || cardID.trim().length() == 0 || !cardID.matches("\\d+")) {
            return 'N';
        }
        char[] digits = cardID.trim().toCharArray();

        int sum = 0;
        // j counts from the rightmost payload digit, and every even j is doubled because the check
        // digit will sit to its right.
        for (int i = digits.length - 1, j = 0; i >= 0; i--, j++) {
            int digit = digits[i] - '0';
            if (j % 2 == 0) {
                digit *= 2;
                // Adds the two decimal digits of the doubled value: 9×2=18 becomes 1+8=9.
                digit = digit / 10 + digit % 10;
            }
            sum += digit;
        }
        if (sum % 10 == 0) {
            return '0';
        } else {
            // For payload 7992739871 the sum is 67, and 10−7 gives check digit '3'.
            return (char) (10 - sum % 10 + '0');
        }
    }


}
