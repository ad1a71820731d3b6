/*
 * Holds the version-check request as a Head/Body pair, with the client type, marketing platform
 * and current version as strings in Body. Head and Body are inner (non-static) classes, so each
 * one is tied to an enclosing VersionCheckReq. Callers build them through newHead and newBody,
 * then attach them with setHead and setBody.
 */
package com.lorravex.anxinb.models;

/**
 * 版本检测
 */
public class VersionCheckReq {

    private VersionCheckReq.Head Head;
    private Body Body;

    public VersionCheckReq.Head getHead() {
        return Head;
    }

    public void setHead(VersionCheckReq.Head Head) {
        this.Head = Head;
    }

    public Body getBody() {
        return Body;
    }

    public void setBody(Body Body) {
        this.Body = Body;
    }

    /**
     * Inside an instance method, new Head() binds this object as the enclosing instance; outside
     * code would otherwise need the req.new Head() syntax.
     */
    public Head newHead() {
        return new Head();
    }

    public Body newBody() {
        return new Body();
    }

    public class Head {

    }

    public class Body {

        /**
         * clientType 客户端类型
         * clientPlat 客户端营销平台
         * clientVersion 当前客户端版本号
         */
        private String clientType;
        private String clientPlat;
        private String clientVersion;

        public String getClientPlat() {
            return clientPlat;
        }

        public String getClientType() {
            return clientType;
        }

        public String getClientVersion() {
            return clientVersion;
        }

        public void setClientPlat(String clientPlat) {
            this.clientPlat = clientPlat;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
        }
    }

}
