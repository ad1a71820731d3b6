/*
 * Pairs a name with an int logo background value, both given at construction and changeable later
 * through the setters.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * 类描述：险种
 */

public class Risk implements Serializable{
    private String name;
    private int LogoBg;

    public Risk(String name, int logoBg) {
        this.name = name;
        LogoBg = logoBg;
    }

    public int getLogoBg() {
        return LogoBg;
    }

    public String getName() {
        return name;
    }

    public void setLogoBg(int logoBg) {
        LogoBg = logoBg;
    }

    public void setName(String name) {
        this.name = name;
    }
}
