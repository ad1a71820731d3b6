/*
 * Delegates only: null gives "", listed codes give their name, and other codes come back
 * unchanged.
 */
package com.lorravex.anxinb.data.cardtype;

/**
 * The card type name; the table is common.dict.CardTypeLookup.
 */
public class CardTypeLookup {

    public static String getName(String code) {
        return com.lorravex.anxinb.common.dict.CardTypeLookup.getText(code);
    }
}
