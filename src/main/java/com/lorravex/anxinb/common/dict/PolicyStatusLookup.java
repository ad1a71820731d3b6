/*
 * Two-entry status table; getText uses CodeLookup, so "I" gives 有效, null gives "" and a code such
 * as "X" is returned as is.
 */
package com.lorravex.anxinb.common.dict;

import java.util.HashMap;
import java.util.Map;

/**
 * 保单状态: I in force, T terminated.
 */
public class PolicyStatusLookup {

    private static final Map<String, String> TABLE = new HashMap<>();

    static {
        TABLE.put("I", "有效");
        TABLE.put("T", "已终止");
    }

    public static String getText(String code) {
        return CodeLookup.textOf(TABLE, code);
    }
}
