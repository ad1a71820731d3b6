/*
 * Request envelope with empty Head and Body parts; both fields start null, so a caller must set
 * them through the setters before anything reads them.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * 服务电话req
 *
 */
public class ServicePhoneNoReq implements Serializable {
    private Head Head;
    private Body Body;

    public ServicePhoneNoReq.Body getBody() {
        return Body;
    }

    public ServicePhoneNoReq.Head getHead() {
        return Head;
    }

    public void setBody(ServicePhoneNoReq.Body body) {
        Body = body;
    }

    public void setHead(ServicePhoneNoReq.Head head) {
        Head = head;
    }

    public static class Head {
    }

    public static class Body {
    }
}
