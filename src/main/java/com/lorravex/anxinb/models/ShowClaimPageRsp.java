/*
 * Response envelope that combines three result lists taken from other response types (policies,
 * latest claims and claim records) with a flag and a response code and description. Head and Body
 * default their strings to empty, and Body creates empty lists, so once a Body exists its getters
 * return non-null values unless a setter stores null. The envelope fields themselves have no
 * initializer and start null.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请理赔 应答，同时添加获取数据
 */
public class ShowClaimPageRsp implements Serializable {

    /**
     * Head : {"rspCode":"","repDes":""}
     * Body : {"flag":"","policys":[],"latestClaims":[],"claims":[]}
     */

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

    public static class Head implements Serializable {
        /**
         * rspCode :
         * repDes :
         */

        private String rspCode="";
        private String repDes="";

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

    public static class Body implements Serializable {
        /**
         * flag :
         * policys :
         * latestClaims :
         * claims :
         */

        private String flag="";
        private List<PolicyListRsp.Policys> policys;
        private List<ZuixinLipeiBaodanRsp.LatestClaims> latestClaims;
        private List<LiPeiRecordRsp.Claims> claims;

        /**
         * Creating the three lists here lets callers add to getPolicys(), getLatestClaims() and
         * getClaims() right away, without checking for null first.
         */
        public Body() {
            policys=new ArrayList<>();
            latestClaims=new ArrayList<>();
            claims=new ArrayList<>();
        }

        public List<LiPeiRecordRsp.Claims> getClaims() {
            return claims;
        }

        public String getFlag() {
            return flag;
        }

        public List<ZuixinLipeiBaodanRsp.LatestClaims> getLatestClaims() {
            return latestClaims;
        }

        public List<PolicyListRsp.Policys> getPolicys() {
            return policys;
        }

        /**
         * Stores the given list reference and replaces the one made in the constructor, so later
         * changes to the caller's list show through getClaims().
         */
        public void setClaims(List<LiPeiRecordRsp.Claims> claims) {
            this.claims = claims;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setLatestClaims(List<ZuixinLipeiBaodanRsp.LatestClaims> latestClaims) {
            this.latestClaims = latestClaims;
        }

        public void setPolicys(List<PolicyListRsp.Policys> policys) {
            this.policys = policys;
        }
    }



}
