/*
 * Response envelope whose Head reuses the fields of CommonHead and whose Body is empty; both start
 * null until set through the setters.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class ShenqingDQrRsp implements Serializable {

    private Head Head;
    private Body Body;


    public ShenqingDQrRsp.Body getBody() {
        return Body;
    }

    public ShenqingDQrRsp.Head getHead() {
        return Head;
    }

    public void setBody(ShenqingDQrRsp.Body body) {
        Body = body;
    }

    public void setHead(ShenqingDQrRsp.Head head) {
        Head = head;
    }

    public static class Head extends CommonHead {
    }

    public static class Body {
    }
}
