/*
 * Wraps a single ExtraKey value in a Serializable holder that is read and replaced through its
 * getter and setter.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class PushMessage implements Serializable{
    private ExtraKey extraKey;

    public ExtraKey getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(ExtraKey extraKey) {
        this.extraKey = extraKey;
    }

}
