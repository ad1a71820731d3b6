/*
 * Holds a policy-list response as plain getter/setter beans: a Head with a response code and
 * description, and a Body with a list of Policys, each pairing one insured person's details with
 * that person's own list of PolicyList entries. Callers walk it top-down: getBody().getPolicys(),
 * then each Policys.getPolicyList(), then the PolicyList fields. Nothing here parses or validates
 * values, and every setter stores what it is given. Nested strings and lists start filled ("" ,
 * "0" or an empty list), but the outer Head and Body references start null.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PolicyListRsp implements Serializable {
    /**
     * Starts null, so getBody returns null until setBody is called; this differs from the nested
     * strings and lists, which are pre-filled.
     */
    private Body Body;
    private Head Head;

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
        /**
         * Starts as an empty ArrayList, so a freshly created Body can be iterated without a null
         * check.
         */
        private List<Policys> policys = new ArrayList<>();

        public List<Policys> getPolicys() {
            return policys;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getPolicys, and passing null makes getPolicys return null.
         */
        public void setPolicys(List<Policys> policys) {
            this.policys = policys;
        }
    }

    public static class Head {
        /**
         * Both Head strings start as "", so an unset code reads as empty rather than null.
         */
        private String rspCode = "";
        private String repDes = "";

        public String getRepDes() {
            return repDes;
        }

        public String getRspCode() {
            return rspCode;
        }

        public void setRepDes(String repDes) {
            this.repDes = repDes;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }
    }

    /**
     * One policy entry inside a Policys record; every field is a string defaulting to "" and kept
     * as given, so insuredBegin and insuredEnd are not checked as dates here.
     */
    public static class PolicyList implements Serializable {
        private String policyNo = "";
        private String policyStatus = "";
        private String proNo = "";
        private String proName = "";
        private String insuredBegin = "";
        private String insuredEnd = "";
        private String canSelfClaim = "";

        public String getCanSelfClaim() {
            return canSelfClaim;
        }

        public String getInsuredBegin() {
            return insuredBegin;
        }

        public String getInsuredEnd() {
            return insuredEnd;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getPolicyStatus() {
            return policyStatus;
        }

        public String getProName() {
            return proName;
        }

        public String getProNo() {
            return proNo;
        }

        public void setCanSelfClaim(String canSelfClaim) {
            this.canSelfClaim = canSelfClaim;
        }

        public void setInsuredBegin(String insuredBegin) {
            this.insuredBegin = insuredBegin;
        }

        public void setInsuredEnd(String insuredEnd) {
            this.insuredEnd = insuredEnd;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public void setPolicyStatus(String policyStatus) {
            this.policyStatus = policyStatus;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public void setProNo(String proNo) {
            this.proNo = proNo;
        }
    }

    /**
     * Groups one insured person's identity and contact details with that person's PolicyList
     * entries; isVisibilable and isLoading are string flags defaulting to "0", not booleans, and
     * only their setters change them.
     */
    public static class Policys implements Serializable {
        private String insuredName = "";
        private String relation = "";
        private String cardType = "";
        private String cardNo = "";
        private String policyNum = "";
        private String tel = "";
        private String email = "";
        private String isVisibilable = "0";
        private String isLoading= "0";

        public String getIsLoading() {
            return isLoading;
        }

        public void setIsLoading(String isLoading) {
            this.isLoading = isLoading;
        }

        /**
         * Declared after the flag accessors but, like every field, initialised when a Policys is
         * created, so getPolicyList returns an empty list rather than null unless setPolicyList is
         * given null.
         */
        private List<PolicyList> policyList = new ArrayList<>();

        public String getIsVisibilable() {
            return isVisibilable;
        }

        public void setIsVisibilable(String isVisibilable) {
            this.isVisibilable = isVisibilable;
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

        public String getInsuredName() {
            return insuredName;
        }

        public List<PolicyList> getPolicyList() {
            return policyList;
        }

        public String getPolicyNum() {
            return policyNum;
        }

        public String getRelation() {
            return relation;
        }

        public String getTel() {
            return tel;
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

        public void setInsuredName(String insuredName) {
            this.insuredName = insuredName;
        }

        public void setPolicyList(List<PolicyList> policyList) {
            this.policyList = policyList;
        }

        public void setPolicyNum(String policyNum) {
            this.policyNum = policyNum;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
