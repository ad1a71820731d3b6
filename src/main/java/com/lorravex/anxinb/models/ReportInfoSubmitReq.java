/*
 * Builds a report-information submission request from a CommonHead-based Head and a Body of string
 * fields: ctext1, ctext2, spAddress, spCode, spName, tel, oper, kindType, policyNo and username.
 * The Body fills username from the application's current user code when it is constructed; every
 * other field starts null. Head and Body themselves start null and need setting before use.
 */
package com.lorravex.anxinb.models;

import com.lorravex.anxinb.MyApplication;

public class ReportInfoSubmitReq {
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
        private String ctext1;
        private String spAddress;
        private String tel;
        /**
         * Read from MyApplication.instance when the Body is constructed, so MyApplication.instance
         * must already be set or creating a Body throws NullPointerException; the value is
         * captured once, so a later change of user does not reach an existing Body unless
         * setUsername is called.
         */
        private String username = MyApplication.instance.getUserCode();
        private String oper;
        private String kindType;
        private String spName;
        private String policyNo;
        private String ctext2;
        private String spCode;

        public String getCtext1() {
            return ctext1;
        }

        public String getCtext2() {
            return ctext2;
        }

        public String getKindType() {
            return kindType;
        }

        public String getOper() {
            return oper;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getSpAddress() {
            return spAddress;
        }

        public String getSpCode() {
            return spCode;
        }

        public String getSpName() {
            return spName;
        }

        public String getTel() {
            return tel;
        }

        public String getUsername() {
            return username;
        }

        public void setCtext1(String ctext1) {
            this.ctext1 = ctext1;
        }

        public void setCtext2(String ctext2) {
            this.ctext2 = ctext2;
        }

        public void setKindType(String kindType) {
            this.kindType = kindType;
        }

        public void setOper(String oper) {
            this.oper = oper;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public void setSpAddress(String spAddress) {
            this.spAddress = spAddress;
        }

        public void setSpCode(String spCode) {
            this.spCode = spCode;
        }

        public void setSpName(String spName) {
            this.spName = spName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Adds nothing to CommonHead.
     */
    public static class Head extends CommonHead {
    }
}
