/*
 * Fixed two-entry table filled in the static block; getText goes through CodeLookup, so "120001"
 * gives 身份证 and an unlisted code comes back unchanged.
 */
package com.lorravex.anxinb.common.dict;

import java.util.HashMap;
import java.util.Map;

/**
 * 证件类型: the card type codes the server and the user-info screens use.
 */
public class CardTypeLookup {

    private static final Map<String, String> TABLE = new HashMap<>();

    static {
        TABLE.put("120001", "身份证");
        TABLE.put("120002", "护照");
    }

    public static String getText(String code) {
        return CodeLookup.textOf(TABLE, code);
    }
}
