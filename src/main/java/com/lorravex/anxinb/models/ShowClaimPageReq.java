/*
 * Request envelope: Head inherits from CommonHead, and Body carries four string fields for a card
 * number, card type, mobile and name. Both envelope parts start null, so a caller builds a Body,
 * fills it, and sets both before the request is used.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * 申请理赔 请求
 */
public class ShowClaimPageReq implements Serializable {

    /**
     * Body : {"cardNo":"","cardType":"","insuredMobile":"","insuredName":""}
     */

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

    /**
     * Adds no fields of its own; everything comes from CommonHead.
     */
    public static class Head extends CommonHead {
    }

    /**
     * No field is checked or required here; any of the four may stay null and is passed on as is.
     */
    public static class Body {
        /**
         * cardNo :
         * cardType :
         * insuredMobile :
         * insuredName :
         */

        private String cardNo;
        private String cardType;
        private String insuredMobile;
        private String insuredName;

        public String getCardNo() {
            return cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getInsuredMobile() {
            return insuredMobile;
        }

        public String getInsuredName() {
            return insuredName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setInsuredMobile(String insuredMobile) {
            this.insuredMobile = insuredMobile;
        }

        public void setInsuredName(String insuredName) {
            this.insuredName = insuredName;
        }
    }
}
