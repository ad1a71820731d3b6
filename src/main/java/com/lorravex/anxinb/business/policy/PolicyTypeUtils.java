/*
 * Maps a product code to a detail page type through a fixed table filled once in the static block;
 * lookups never change the table.
 */
package com.lorravex.anxinb.business.policy;

import java.util.HashMap;
import java.util.Map;

/**
 * Which detail page a policy's product (proNo) gets: "1" internet account (网络账户) policy, "2"
 * flight ticket cancel / change policy, "3" flight delay policy. Other products give null, which
 * the detail screen shows as an internet account policy.
 */
public class PolicyTypeUtils {

    private static final Map<String, String> DETAIL_TYPES = new HashMap<>();

    static {
        DETAIL_TYPES.put("010003", "1");
        DETAIL_TYPES.put("010004", "1");
        DETAIL_TYPES.put("080007", "2");
        DETAIL_TYPES.put("080005", "3");
    }

    public static String getDetailType(String proNo) {
        // For example, "010004" gives "1", while "080006" is not listed and gives null, as does
        // null itself.
        return proNo == null ? null : DETAIL_TYPES.get(proNo);
    }
}
