/*
 * Relation table with five entries, "01" to "05"; getText goes through CodeLookup, so "03" gives
 * 子女, null gives "" and any other code comes back unchanged.
 */
package com.lorravex.anxinb.common.dict;

import java.util.HashMap;
import java.util.Map;

/**
 * 被保险人与投保人关系.
 */
public class RelationLookup {

    private static final Map<String, String> TABLE = new HashMap<>();

    static {
        TABLE.put("01", "本人");
        TABLE.put("02", "配偶");
        TABLE.put("03", "子女");
        TABLE.put("04", "父母");
        TABLE.put("05", "其他");
    }

    public static String getText(String code) {
        return CodeLookup.textOf(TABLE, code);
    }
}
