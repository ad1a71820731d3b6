/*
 * Holds seven string fields (insuredName, cardNo, policyNo, qijian, baName, time and imei) as a
 * Serializable bean with plain getters and setters. Only the default constructor exists, so every
 * field starts null until its setter runs, and nothing here validates or formats the values.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class RiskBa implements Serializable{

    private String insuredName;
    private String cardNo;
    private String policyNo;
    private String qijian;
    private String baName;
    private String time;
    private String imei;

    public String getBaName() {
        return baName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getImei() {
        return imei;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getQijian() {
        return qijian;
    }

    public String getTime() {
        return time;
    }

    public void setBaName(String baName) {
        this.baName = baName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setQijian(String qijian) {
        this.qijian = qijian;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
