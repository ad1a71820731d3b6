/*
 * Package-private helper shared by the dict lookup classes, so they all treat null and unknown
 * codes the same way.
 */
package com.lorravex.anxinb.common.dict;

import java.util.Map;

/**
 * Shared lookup of the code tables: a listed code gives its text, null gives "", any other code
 * is shown as it is.
 */
final class CodeLookup {

    private CodeLookup() {
    }

    static String textOf(Map<String, String> table, String code) {
        if (code == null) {
            return "";
        }
        String text = table.get(code);
        // For example, "02" in the relation table gives 配偶, and "09" gives "09".
        return text == null ? code : text;
    }
}
