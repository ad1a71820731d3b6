/*
 * Holds a response whose Head carries a response code and description and whose Body carries a
 * list of sproviders entries. Each entry has string fields for work time, telephone, address,
 * spCode, spName, lan and lon. Nothing is initialised: the Head and Body references, the list and
 * every string start null. A caller reading getBody().getSproviders() must check each step for
 * null.
 */
package com.lorravex.anxinb.models;

import java.util.List;

public class ReportRequestRsp {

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
        /**
         * Reached through getSproviders and setSproviders, though the field itself is named
         * sproviderss; code that reads fields by name sees that name.
         */
        private List<sproviders> sproviderss;

        public List<sproviders> getSproviders() {
            return sproviderss;
        }

        public void setSproviders(List<sproviders> sproviderss) {
            this.sproviderss = sproviderss;
        }
    }

    public static class Head {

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

    /**
     * One entry in the Body list; every value is a string stored as given, and lan and lon are
     * kept apart with no parsing or range check.
     */
    public static class sproviders {

        private String workTime;
        private String tel;
        private String spAdd;//地址
        private String lan;
        private String lon;
        private String spCode;
        private String spName;

        public String getLan() {
            return lan;
        }

        public String getLon() {
            return lon;
        }

        public String getSpAdd() {
            return spAdd;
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

        public String getWorkTime() {
            return workTime;
        }

        public void setLan(String lan) {
            this.lan = lan;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setSpAdd(String spAdd) {
            this.spAdd = spAdd;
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

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }
}
