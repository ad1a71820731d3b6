/*
 * Builds a request from a CommonHead-based Head and a Body of string parameters: cityCode,
 * distance, registNo, lon, lat, sort and spType. Every value passes through unchanged, and Head
 * and Body start null.
 */
package com.lorravex.anxinb.models;

public class ReportRequestReq {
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
        private String cityCode;
        private String distance;
        private String registNo;
        /**
         * lon and lat are strings, so no range or format check on the coordinates happens here.
         */
        private String lon;
        private String lat;
        /**
         * sort is the only Body field with a default, "1"; the others stay null until set.
         */
        private String sort = "1";
        private String spType;

        public String getCityCode() {
            return cityCode;
        }

        public String getDistance() {
            return distance;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getRegistNo() {
            return registNo;
        }

        public String getSort() {
            return sort;
        }

        public String getSpType() {
            return spType;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setRegistNo(String registNo) {
            this.registNo = registNo;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSpType(String spType) {
            this.spType = spType;
        }
    }

    public static class Head extends CommonHead{
    }
}
