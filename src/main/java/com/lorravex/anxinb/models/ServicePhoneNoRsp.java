/*
 * Response envelope for a list of phone entries: Head carries a response code and description, and
 * Body holds a list of tels entries, each with a name, two numbers and an icon URL. Head, Body and
 * tels are inner classes rather than static ones, so each instance is tied to an enclosing
 * ServicePhoneNoRsp object.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;
import java.util.List;

/**
 * 服务电话 rsp
 *
 */
public class ServicePhoneNoRsp implements Serializable {
    private Head Head;
    private Body Body;


    public ServicePhoneNoRsp.Body getBody() {
        return Body;
    }

    public ServicePhoneNoRsp.Head getHead() {
        return Head;
    }

    public void setBody(ServicePhoneNoRsp.Body body) {
        Body = body;
    }

    public void setHead(ServicePhoneNoRsp.Head head) {
        Head = head;
    }

    /**
     * Being non-static, an instance is created through an outer object, as in rsp.new Head(), and
     * keeps a reference to that object.
     */
    public class Head {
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
         * Inside Body the type name tels resolves to the sibling class ServicePhoneNoRsp.tels; the
         * list stays null until setTels is called.
         */
        private List<tels> tels;

        public List<ServicePhoneNoRsp.tels> getTels() {
            return tels;
        }

        public void setTels(List<ServicePhoneNoRsp.tels> tels) {
            this.tels = tels;
        }
    }

    /**
     * One entry of the list; all four fields are plain Strings with no format check.
     */
    public class tels {
        private String serviceName;
        private String hostNumber;
        private String extensionNumber;
        private String iconUrl;

        public String getExtensionNumber() {
            return extensionNumber;
        }

        public String getHostNumber() {
            return hostNumber;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setExtensionNumber(String extensionNumber) {
            this.extensionNumber = extensionNumber;
        }

        public void setHostNumber(String hostNumber) {
            this.hostNumber = hostNumber;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }

}
