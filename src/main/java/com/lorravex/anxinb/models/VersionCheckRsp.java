/*
 * Mirrors the version-check answer: Head holds the response code and its description, and Body
 * holds the forced-upgrade flag, the newest version and the download address. All values are plain
 * strings with no parsing, so deciding whether an update is needed and comparing versions is left
 * to the caller. Head and Body are inner classes, and this class offers no factory for them.
 */
package com.lorravex.anxinb.models;

public class VersionCheckRsp {

    private VersionCheckRsp.Head Head;
    private VersionCheckRsp.Body Body;

    public VersionCheckRsp.Head getHead() {
        return Head;
    }

    public void setHead(VersionCheckRsp.Head Head) {
        this.Head = Head;
    }

    public Body getBody() {
        return Body;
    }

    public void setBody(Body Body) {
        this.Body = Body;
    }

    public class Head {
        /**
         * rspCode 响应码
         * repDes 响应码描述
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

    public class Body {

        /**
         * forced  是否强制升级
         * serverVersion  最新版本
         * url  最新的客户端下载地址
         */
        private String forced;
        private String serverVersion;
        private String url;

        public String getForced() {
            return forced;
        }

        public String getServerVersion() {
            return serverVersion;
        }

        public String getUrl() {
            return url;
        }

        public void setForced(String forced) {
            this.forced = forced;
        }

        public void setServerVersion(String serverVersion) {
            this.serverVersion = serverVersion;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
