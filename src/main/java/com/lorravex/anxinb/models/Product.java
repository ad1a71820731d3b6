/*
 * Holds a product's display name, an int logo id, a description string and a risk code, filled
 * through either constructor or the setters.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class Product implements Serializable{
    private String name;
    private int logoId;
    private String dec;

    private String riskCode;

    public Product(String name, int logoId,String dec,String riskCode) {
        this.name = name;
        this.logoId = logoId;
        this.dec = dec;
        this.riskCode = riskCode;
    }

    /**
     * This form leaves dec and riskCode null, so getDec and getRiskCode return null for products
     * built this way.
     */
    public Product(String name, int logoId) {
        this.name = name;
        this.logoId = logoId;
    }

    public String getDec() {
        return dec;
    }

    public int getLogoId() {
        return logoId;
    }

    public String getName() {
        return name;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }
}
