/*
 * Holds a response whose head carries rspCode and repDes and whose body describes one application:
 * application time, insured party, policy number, coverage start and end, two money amounts and
 * the insurer name. Every value, amounts and times included, is a plain string, so any parsing,
 * arithmetic or date handling falls to the caller.
 */
package com.lorravex.anxinb.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Its fields are the lowercase body and head; they map from the JSON keys Body and Head like the
 * other wrappers.
 */
public class AppNeedConfirmListRsp implements Serializable {

	@SerializedName("Body")
	private Body body;
	@SerializedName("Head")
	private Head head;
	public Body getBody() {
		return body;
	}
	public Head getHead() {
		return head;
	}
	public void setBody(Body body) {
		this.body = body;
	}
	public void setHead(Head head) {
		this.head = head;
	}

	/**
	 * Body holds a single record, not a list, so a response carries exactly one application.
	 */
	public static class Body {
		/**
		 * 申请时间
		 */
		private String appTime;
		private String insurant;
		/**
		 * 保单号
		 */
		private String policyNo;
		/**
		 * 保险期间（起期）
		 */
		private String beginTime;
		/**
		 * 保险期间（止期）
		 */
		private String endTime;
		/**
		 * 申请金额
		 */
		private String appMoney;
		/**
		 * Kept as a string beside appMoney, with no format check and no relation to it enforced
		 * here.
		 */
		private String insureMoney;
		/**
		 * 保险公司名称
		 */
		private String insureName;

		public String getAppMoney() {
			return appMoney;
		}
		public String getAppTime() {
			return appTime;
		}
		public String getBeginTime() {
			return beginTime;
		}
		public String getEndTime() {
			return endTime;
		}
		public String getInsurant() {
			return insurant;
		}
		public String getInsureMoney() {
			return insureMoney;
		}
		public String getInsureName() {
			return insureName;
		}
		public String getPolicyNo() {
			return policyNo;
		}
		public void setAppMoney(String appMoney) {
			this.appMoney = appMoney;
		}
		public void setAppTime(String appTime) {
			this.appTime = appTime;
		}
		public void setBeginTime(String beginTime) {
			this.beginTime = beginTime;
		}
		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
		public void setInsurant(String insurant) {
			this.insurant = insurant;
		}
		public void setInsureMoney(String insureMoney) {
			this.insureMoney = insureMoney;
		}
		public void setInsureName(String insureName) {
			this.insureName = insureName;
		}
		public void setPolicyNo(String policyNo) {
			this.policyNo = policyNo;
		}
	
	}

	/**
	 * Same two fields as BaseRsqHead, declared separately rather than by extending it, so a change
	 * to one does not reach the other.
	 */
	public static class Head {

		private String repDes;
		private String rspCode;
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
}
