/*
 * Holds the payment parameters the server returns, filled from JSON by Gson, which matches field
 * names to keys. Only type and model have setters; the other fields have none here and get their
 * values from deserialization. The class is Serializable, so a whole instance can go into an
 * Intent or Bundle extra.
 */
package com.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the server answers for a payment (product/getSerialNumber, PayRsp.Body): the parameters
 * of the chosen channel. UnionPay reads type (0 plug-in APK, 1 built-in JAR),
 * model ("00" production) and prepayid (the transaction number); WeChat reads appid, partnerid,
 * prepayid, noncestr, timestamp, package and sign.
 */
public class PayConfig implements Serializable {

    /**
     * UnionPay reads this as a plain int, so a missing key leaves the default 0.
     */
    private int type;
    private String model;
    private String prepayid;
    private String appid;
    private String partnerid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword and cannot name a field, so the annotation maps the JSON key
     * "package" onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
