/*
 * Serializable record of ten string fields plus a Statu helper whose getStatuText turns a status
 * code string, such as the one held in status, into a display label. All values, including money
 * amounts and times, stay strings.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class DqdContent implements Serializable{
	private String appMoney;
	private String appNo;
	private String appTime;
	private String beginTime;
	private String endTime;
	private String insurant;
	private String insureMoney;
	private String insureName;
	private String proNo;
	/**
	 * Holds one of the Statu codes as a string; pass it to Statu.getStatuText for a label.
	 */
	private String status;
	public String getAppMoney() {
		return appMoney;
	}
	public String getAppNo() {
		return appNo;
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
	public String getProNo() {
		return proNo;
	}
	public String getStatus() {
		return status;
	}
	public void setAppMoney(String appMoney) {
		this.appMoney = appMoney;
	}
	public void setAppNo(String appNo) {
		this.appNo = appNo;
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
	public void setProNo(String proNo) {
		this.proNo = proNo;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * Status codes are strings, not numbers, and no constant uses "7".
	 */
	public static class Statu{
		public static final String STATU_TEMP = "1";
		public static final String STATU_APPLY = "0";
		public static final String STATU_SUBMITED = "2";
		public static final String STATU_BACK = "3";
		public static final String STATU_CONFIRMED_AWAIT = "4";
		public static final String STATU_CREATE_ORDER = "5";
		public static final String STATU_NO_RECEIVE = "6";
		public static final String STATU_ORDER_BACK = "8";
		public static final String STATU_PASS = "9";
		/**
		 * Compares the argument against each constant in turn, calling equals on the constant, so
		 * a null argument falls through to "未知" instead of throwing. For example "4" returns
		 * "待确认", while "7" or " 4" returns "未知". The codes are distinct, so at most one test
		 * matches.
		 */
		public static String getStatuText(String statu){
			if (STATU_TEMP.equals(statu)) return "暂存";
			if (STATU_APPLY.equals(statu)) return "投保申请";
			if (STATU_SUBMITED.equals(statu)) return "已提交";
			if (STATU_BACK.equals(statu)) return "已退回";
			if (STATU_CONFIRMED_AWAIT.equals(statu)) return "待确认";
			if (STATU_CREATE_ORDER.equals(statu)) return "已生成订单";
			if (STATU_NO_RECEIVE.equals(statu)) return "未收费";
			if (STATU_ORDER_BACK.equals(statu)) return "订单退回";
			if (STATU_PASS.equals(statu)) return "审核通过";
			return "未知";
		}
	}
	
}
