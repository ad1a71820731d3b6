/*
 * Only delegates: RelationLookup.nameOf returns whatever common.dict.RelationLookup.getText gives
 * for the same code.
 */
package com.lorravex.anxinb.codes;

/**
 * Code tables under the names the policy detail uses; the tables are in common.dict.
 */
public class CodeTables {

    public static class RelationLookup {

        public static String nameOf(String code) {
            return com.lorravex.anxinb.common.dict.RelationLookup.getText(code);
        }
    }
}
