/*
 * Carries a response whose Head holds a response code and description and whose Body has no
 * fields. Nothing is initialised here: the Head, the Body and both strings stay null until set.
 */
package com.lorravex.anxinb.models;

public class ReportInfoSubmitRsp {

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
}
