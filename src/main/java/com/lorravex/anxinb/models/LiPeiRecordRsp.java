/*
 * Models a response made of a Head with a code and description and a Body holding a list of
 * Claims, each of which carries its own list of ClaimProgress entries. Head and Body are created
 * eagerly, and most fields start as empty strings or empty lists. A freshly built instance can
 * therefore be walked from getBody().getClaims() down to each progress entry without null checks,
 * until a setter stores null. All nested classes are static and Serializable.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiPeiRecordRsp implements Serializable {
    private Head Head = new Head();
    private Body Body = new Body();

    public static class Head implements Serializable {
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

    public static class Body implements Serializable {
        /**
         * An ArrayList is created here so that an empty response yields zero claims rather than
         * null. setClaims replaces it with the caller's list reference and does not copy it.
         */
        private List<Claims> claims = new ArrayList<Claims>();
        public List<Claims> getClaims() {
            return claims;
        }

        public void setClaims(List<Claims> claims) {
            this.claims = claims;
        }
    }

    public static class Claims implements Serializable {
        private String registNo = "";
        private String claimStatus = "";
        private String insuredName = "";
        private String proNo = "";
        private String proName = "";
        private String registTime = "";
        private String flag = "";
        private String auditStatus = "";
        /**
         * Each Claims instance creates its own progress list, so adding to one claim's list never
         * affects another claim's.
         */
        private List<ClaimProgress> claimProgress = new ArrayList<ClaimProgress>();
        /**
         * Unlike the other fields of Claims, carFlag has no initialiser and stays null until
         * setCarFlag runs.
         */
        private String carFlag;

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getCarFlag() {
            return carFlag;
        }

        public List<ClaimProgress> getClaimProgress() {
            return claimProgress;
        }

        public String getClaimStatus() {
            return claimStatus;
        }

        public String getFlag() {
            return flag;
        }

        public String getInsuredName() {
            return insuredName;
        }

        public String getProName() {
            return proName;
        }

        public String getProNo() {
            return proNo;
        }

        public String getRegistNo() {
            return registNo;
        }

        public String getRegistTime() {
            return registTime;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setCarFlag(String carFlag) {
            this.carFlag = carFlag;
        }

        public void setClaimProgress(List<ClaimProgress> claimProgress) {
            this.claimProgress = claimProgress;
        }

        public void setClaimStatus(String claimStatus) {
            this.claimStatus = claimStatus;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setInsuredName(String insuredName) {
            this.insuredName = insuredName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public void setProNo(String proNo) {
            this.proNo = proNo;
        }

        public void setRegistNo(String registNo) {
            this.registNo = registNo;
        }

        public void setRegistTime(String registTime) {
            this.registTime = registTime;
        }
    }

    /**
     * Holds one progress entry with both strings defaulting to empty. Entries keep the order in
     * which the list was filled, since nothing here sorts them.
     */
    public static class ClaimProgress implements Serializable {
        private String claimTime = "";
        private String claimInfo = "";

        public String getClaimInfo() {
            return claimInfo;
        }

        public String getClaimTime() {
            return claimTime;
        }

        public void setClaimInfo(String claimInfo) {
            this.claimInfo = claimInfo;
        }

        public void setClaimTime(String claimTime) {
            this.claimTime = claimTime;
        }
    }

    public Body getBody() {
        return Body;
    }

    public Head getHead() {
        return Head;
    }

    public void setBody(Body body) {
        // Assigns the field named Body, which Java picks over the type of the same name.
        Body = body;
    }

    public void setHead(Head head) {
        Head = head;
    }

}
