/*
 * Holds the response to a registration submission: a Head with a response code and description,
 * and a Body with the returned registration number. Both parts are created eagerly and each string
 * starts as "", so getHead().getRspCode() or getBody().getRegistNo() on a fresh object yields ""
 * rather than throwing.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class RegistSubmitRsp implements Serializable {
    private Head Head = new Head();
    private Body Body = new Body();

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

    public static class Body implements Serializable {

        /**
         * Public as well as exposed through its accessors, so it can be read or written directly.
         */
        public String registNo = "";

        public String getRegistNo() {
            return registNo;
        }

        public void setRegistNo(String registNo) {
            this.registNo = registNo;
        }
    }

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
}
