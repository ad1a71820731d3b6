/*
 * Holds the latest-claims response. Head carries a status code and message, and Body carries a
 * list of LatestClaims entries, each giving the policy number, product name and claim info as
 * strings. The outer Head and Body have getters only and nothing in this class assigns them, so
 * they stay null until filled by field access from outside; callers should null-check before
 * reading.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;
import java.util.List;

/**
 * 最新理赔报单
 */
public class ZuixinLipeiBaodanRsp implements Serializable {

    private Head Head;
    private Body Body;

    public Body getBody() {
        return Body;
    }

    public Head getHead() {
        return Head;
    }

    public class Head implements Serializable {
        /**
         * rspCode 返回状态码
         * repDes 信息
         */
        private String rspCode;
        private String repDes;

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

    public class Body implements Serializable {
        /**
         * Left null until set; no empty-list default is provided, so iterate only after a null
         * check.
         */
        private List<LatestClaims> latestClaims;

        public List<LatestClaims> getLatestClaims() {
            return latestClaims;
        }

        public void setLatestClaims(List<LatestClaims> latestClaims) {
            this.latestClaims = latestClaims;
        }
    }

    /**
     * Inner, not static, so creating one needs an enclosing ZuixinLipeiBaodanRsp instance.
     */
    public class LatestClaims implements Serializable {
        /**
         * policyNo  保单号
         * proName  产品名称
         * claimInfo  理赔信息
         */
        private String policyNo, proName, claimInfo;

        public String getClaimInfo() {
            return claimInfo;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getProName() {
            return proName;
        }

        public void setClaimInfo(String claimInfo) {
            this.claimInfo = claimInfo;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }
    }

}
