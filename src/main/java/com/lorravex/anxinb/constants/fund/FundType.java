/*
 * One-entry fund type table; getTypeName repeats CodeLookup's rules by hand, because that helper
 * is package-private in common.dict and cannot be reached from here.
 */
package com.lorravex.anxinb.constants.fund;

import java.util.HashMap;
import java.util.Map;

/**
 * 资金记录类型 of the claim-money records (user/funds).
 */
public class FundType {

    private static final Map<String, String> TABLE = new HashMap<>();

    static {
        TABLE.put("1", "理赔款");
    }

    /**
     * A listed type gives its name, null gives "", any other type is shown as it is.
     */
    public static String getTypeName(String type) {
        if (type == null) {
            return "";
        }
        String name = TABLE.get(type);
        // For example, "1" gives 理赔款 and "2" gives "2".
        return name == null ? type : name;
    }
}
