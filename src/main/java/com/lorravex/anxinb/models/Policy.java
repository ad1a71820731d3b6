/*
 * Describes one insurance policy: holder name and ID number, product, insured amount, premium,
 * cover dates, status, device IMEI and the ctext1 field. All values are strings stored and
 * returned unchanged, so dates, money and status codes need parsing by whoever uses them. Unset
 * fields read as null.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * *投保信息
 * */
public class Policy implements Serializable{
	/**
	 * Every field starts null, and the setters store what they receive without checks.
	 */
	private String appTime;
	/**
	 * amt is the insured amount and prm the premium, going by their getters; both stay text, so
	 * compare or add them only after parsing.
	 */
	private String amt;
	private String cardNo;
	private String ctext1;
	/**
	 * Cover start and end are separate strings, and nothing here checks that the start comes
	 * before the end.
	 */
	private String insuredBegin;
	private String insuredEnd;
	private String insuredName;
	private String policyNo;
	/**
	 * Status is a raw code string, and this class defines no allowed values.
	 */
	private String policyStatus;
	private String prm;
	private String proName;
	private String proNo;
	/**
	 * Phone serial number kept as a String, so any leading zeros are preserved.
	 */
	private String imei;
	
	
	public String getImei() {
		return imei;
	}
	/**
	 * 获取投保金额
	 * */
	public String getAmt() {
		return amt;
	}
	/**
	 * 获取投保时间
	 * */
	public String getAppTime() {
		return appTime;
	}
	/**
	 * 获取投保人身份证号
	 * */
	public String getCardNo() {
		return cardNo;
	}
	/**
	 * 品牌车型
	 * */
	public String getCtext1() {
		return ctext1;
	}
	/**
	 * 获取保险生效起期
	 * */
	public String getInsuredBegin() {
		return insuredBegin;
	}
	/**
	 * 获取保险生效止期
	 * */
	public String getInsuredEnd() {
		return insuredEnd;
	}
	/**
	 * 投保人
	 * */
	public String getInsuredName() {
		return insuredName;
	}
	/**
	 * 投保单号
	 * */
	public String getPolicyNo() {
		return policyNo;
	}
	/**
	 * 投保单状态
	 * */
	public String getPolicyStatus() {
		return policyStatus;
	}
	/**
	 * 返回保费
	 * */
	public String getPrm() {
		return prm;
	}
	/**
	 * 获取产品名称
	 * */
	public String getProName() {
		return proName;
	}
	/**
	 * 获取产品号
	 * */
	public String getProNo() {
		return proNo;
	}
	
	public void setAmt(String amt) {
		this.amt = amt;
	}
	
	public void setAppTime(String appTime) {
		this.appTime = appTime;
	}
	
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	
	public void setCtext1(String ctext1) {
		this.ctext1 = ctext1;
	}
	
	public void setImei(String imei) {
		this.imei = imei;
	}
	
	public void setInsuredBegin(String insuredBegin) {
		this.insuredBegin = insuredBegin;
	}
	
	public void setInsuredEnd(String insuredEnd) {
		this.insuredEnd = insuredEnd;
	}
	
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	
	public void setPolicyStatus(String policyStatus) {
		this.policyStatus = policyStatus;
	}
	
	public void setPrm(String prm) {
		this.prm = prm;
	}
	
	public void setProName(String proName) {
		this.proName = proName;
	}
	
	public void setProNo(String proNo) {
		this.proNo = proNo;
	}

	
}
