/*
 * Response envelope whose Head and Body are created with the object and whose code and description
 * start as empty strings, so getHead().getRspCode() returns "" rather than null unless a setter
 * stores null.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * 修改密码应答
 */
public class UpdatePasswordRsp implements Serializable{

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

    public static class Head {

        private String rspCode="";
        private String repDes="";

        public void setRepDes(String repDes) {
            this.repDes = repDes;
        }

        public String getRepDes() {
            return repDes;
        }

        public String getRspCode() {
            return rspCode;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }
    }

    /**
     * Empty: the response carries only the Head fields.
     */
    public static class Body {
    }
}
