/*
 * Models a car accident report request. Head reuses the CommonHead fields, and Body gathers the
 * owner, reporter, plate and engine numbers, the time and place of the incident, its coordinates,
 * the current location and the reporter's phone. Every value, longitude and latitude included, is
 * a String, so no format or range is checked here and whatever text the caller sets is sent as is.
 * Head and Body are static nested classes, so they can be created with new without an outer
 * instance and then attached with setHead and setBody.
 */
package com.lorravex.anxinb.models.cars;

import com.lorravex.anxinb.models.CommonHead;

public class CarBaoAnReq {
    /**
     * 车报案
     */
    private Head Head;
    private Body Body;

    public Head getHead() {
        return Head;
    }

    /**
     * The parameter name differs from the field, so the bare name Head on the left refers to the
     * field, not the nested type.
     */
    public void setHead(Head heada) {
        Head = heada;
    }

    public Body getBody() {
        return Body;
    }

    public void setBody(Body bodya) {
        Body = bodya;
    }

    public static class Head extends CommonHead {

    }

    public static class Body {
        /**
         * carOwner         车主姓名
         * registName       报案人
         * plateNo          车牌号
         * engineNo         发动机号
         * insuredTime      出险时间
         * insuredSite      出险地点
         * lon              出险地点经度
         * lat              出险地点纬度
         * locateSite       当前地点
         * registTel        报案人电话
         */
        private String carOwner,
                registName,
                plateNo,
                engineNo,
                insuredTime,
                insuredSite,
                lon, lat,
                locateSite,
                registTel;

        public String getCarOwner() {
            return carOwner;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public String getInsuredSite() {
            return insuredSite;
        }

        public String getInsuredTime() {
            return insuredTime;
        }

        public String getLat() {
            return lat;
        }

        public String getLocateSite() {
            return locateSite;
        }

        public String getLon() {
            return lon;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getRegistName() {
            return registName;
        }

        public String getRegistTel() {
            return registTel;
        }

        public void setCarOwner(String carOwner) {
            this.carOwner = carOwner;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public void setInsuredSite(String insuredSite) {
            this.insuredSite = insuredSite;
        }

        public void setInsuredTime(String insuredTime) {
            this.insuredTime = insuredTime;
        }

        /**
         * lat and lon are set independently and nothing ties them together, so setting one without
         * the other leaves the coordinate pair half filled.
         */
        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLocateSite(String locateSite) {
            this.locateSite = locateSite;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setRegistName(String registName) {
            this.registName = registName;
        }

        public void setRegistTel(String registTel) {
            this.registTel = registTel;
        }
    }
}
