/*
 * Request wrapper for a policy detail query. Its Body carries the ID number, insured name, policy
 * number and query type, and its Head takes all its fields from CommonHead.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class BaoDDetailReq implements Serializable {

	private Body Body;
	private Head Head;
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
		/**
		 * 证件号
		 */
		private String cardNo;
		/**
		 * 被保人姓名
		 */
		private String insuredName;
		/**
		 * 保单号码（用于图片的查询）
		 */
		private String policyNo;
		/**
		 * 查询类型(M)pic:图片，detail:图片的文字描述
		 */
		private String type;
		public String getCardNo() {
			return cardNo;
		}
		public String getInsuredName() {
			return insuredName;
		}
		public String getPolicyNo() {
			return policyNo;
		}
		public String getType() {
			return type;
		}
		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}
		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}
		public void setPolicyNo(String policyNo) {
			this.policyNo = policyNo;
		}
		public void setType(String type) {
			this.type = type;
		}
	
	
	}

	/**
	 * Adds nothing to CommonHead, so the head sent with this request is whatever CommonHead
	 * defines.
	 */
	public static class Head extends CommonHead{

		/**
		 * Only calls super, so any defaults in the head come from CommonHead's constructor.
		 */
		public Head() {
			super();
		}

	
	}
}
