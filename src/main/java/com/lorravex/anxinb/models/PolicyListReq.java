/*
 * Request for a policy list that carries the holder's ID type and number, name, phone, product
 * number and status, with a Head extending CommonHead.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * 请求实体
 * */

public class PolicyListReq implements Serializable{
	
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
	
	public static class Head extends CommonHead {}
	
	/**
	 * Static nested, so a Body can be created without a PolicyListReq and then passed to setBody.
	 */
	public static class Body
	{
		/**
		 * Unlike MyPolicyListReq, nothing is prefilled from the application: every field starts
		 * null and stays null until its setter runs.
		 */
		private String cardType;
		private String cardNo;
		private String insuredName;
		private String insuredMobile;
		private String proNo;
		/**
		 * status has no counterpart in MyPolicyListReq, and its allowed values are not defined
		 * here.
		 */
		private String status;
		
		/**
		 * 获取保险人身份证号
		 * */
		public String getCardNo() {
			return cardNo;
		}
		/**
		 * 获取投保人证件类型
		 * */
		public String getCardType() {
			return cardType;
		}
		/**
		 * 获取投保人联系电话
		 * */
		public String getInsuredMobile() {
			return insuredMobile;
		}
		/**
		 * 获取投保人姓名 
		 * */
		public String getInsuredName() {
			return insuredName;
		}
		/**
		 * 获取产品ID号
		 * */
		public String getProNo() {
			return proNo;
		}
		
		/**
		 * 状态
		 * */
		public String getStatus() {
			return status;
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
		public void setProNo(String proNo) {
			this.proNo = proNo;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		
	}

}
