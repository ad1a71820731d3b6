/*
 * Builds a registration submission request from a Head, which reuses CommonHead unchanged, and a
 * Body of string fields describing a policy, the insured person's identity and contacts, and a
 * transaction: its time, amount, merchant, place, and a bank code and account. The outer Head and
 * Body start null and must be set before the request is used. The Body has no defaults, so any
 * field left unset stays null. No method here checks formats, times or amounts.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class RegistSubmitReq implements Serializable {
    private Head Head;
    private Body Body;

    public Body getBody() {
        return Body;
    }

    public Head getHead() {
        return Head;
    }

    public void setBody(Body body) {
        Body = body;
    }

    public void setHead(Head head) {
        Head = head;
    }

    public static class Body {

        private String policyNo;
        private String cardType;
        private String cardNo;
        private String tel;
        private String email;
        private String lostTime;
        private String lostMoney;//被盗刷金额
        private String transTime;//交易时间
        private String transMerchant;//交易商户
        private String transAddress;//交易地点
        private String bankCode;
        private String bankNumber;//银行账号

        private String insuredName;
        public String getInsuredName() {
            return insuredName;
        }

        public void setInsuredName(String insuredName) {
            this.insuredName = insuredName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getEmail() {
            return email;
        }

        public String getLostMoney() {
            return lostMoney;
        }

        public String getLostTime() {
            return lostTime;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getTel() {
            return tel;
        }

        public String getTransAddress() {
            return transAddress;
        }

        public String getTransMerchant() {
            return transMerchant;
        }

        public String getTransMoney() {
            return transMoney;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setLostMoney(String lostMoney) {
            this.lostMoney = lostMoney;
        }

        public void setLostTime(String lostTime) {
            this.lostTime = lostTime;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTransAddress(String transAddress) {
            this.transAddress = transAddress;
        }

        public void setTransMerchant(String transMerchant) {
            this.transMerchant = transMerchant;
        }

        public void setTransMoney(String transMoney) {
            this.transMoney = transMoney;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        /**
         * Declared last, yet getTransMoney and setTransMoney above still work on it, since field
         * order in a class has no effect on its methods.
         */
        private String transMoney;//交易金额
    }

    /**
     * Adds nothing to CommonHead, so this request's header carries exactly what CommonHead
     * defines.
     */
    public static class Head extends CommonHead{
    }
}
