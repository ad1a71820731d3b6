/*
 * Two static checks used around push tag and alias calls: a character whitelist for the strings
 * and a network test before trying again.
 */
package com.lorravex.anxinb.jp;

import android.content.Context;

import com.lorravex.anxinb.utils.NetworkUtil;

import java.util.regex.Pattern;

/**
 * Checks for the push tags and alias.
 */
public class JPushHelper {

    /** Letters, digits, _, @, !, #, $, &, *, +, =, ., |, and Chinese characters. */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

    /**
     * True for a non-empty tag or alias made only of the characters the push service accepts.
     */
    public static boolean isValidTagAndAlias(String s) {
        // Null fails at once, the empty string fails because the pattern needs at least one
        // character, and a single space or hyphen fails the whole string.
        return s != null && TAG_ALIAS.matcher(s).matches();
    }

    /**
     * True when the device is online, so a failed tag or alias call (6002, timeout) is worth
     * trying again.
     */
    public static boolean isConnected(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
