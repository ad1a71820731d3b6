/*
 * Carries one user's claim record together with the service point that does the damage assessment:
 * policy and product numbers, report number and time, phone details, courier number, and the
 * point's name, address, hours and phone. It is a plain Serializable holder whose fields are all
 * strings, each set and read on its own, with no checks, defaults or derived values.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * 用户的定损员信息
 * */
public class MyLip implements Serializable
{
	/**
	 * Every field starts null and stays null until its setter runs, so callers must handle null
	 * for any part the reply left out.
	 */
	private String expressNo;
	private String imei;
	private String phoneType;
	private String policyNo;
	private String proName;
	private String proNo;
	private String registNo;
	/**
	 * Report time is kept as text, so comparing or sorting times needs parsing by the caller.
	 */
	private String registTime;
	private String spAddress;
	private String spBusinessTime;
	private String spName;
	private String spTel;
	private String insuredName;
	/**
	 * Claim status is a raw string, and this class enforces no set of allowed values.
	 */
	private String claimStatus;
	
	public String getClaimStatus() {
		return claimStatus;
	}
	/**
	 * 获取快递单号
	 * */
	public String getExpressNo() {
		return expressNo;
	}
	/**
	 * 获取手机串号
	 * */
	public String getImei() {
		return imei;
	}
	/**
	 * 手机品牌和型号
	 * */
	public String getPhoneType() {
		return phoneType;
	}
	/**
	 * 获取保单号
	 * */
	public String getPolicyNo() {
		return policyNo;
	}
	/**
	 * 获取产品名称
	 * */
	public String getProName() {
		return proName;
	}
	/**
	 * 获取产品编号
	 * */
	public String getProNo() {
		return proNo;
	}
	/**
	 * 获取报案号
	 * */
	public String getRegistNo() {
		return registNo;
	}
	/**
	 * 获取出险时间
	 * */
	public String getRegistTime() {
		return registTime;
	}
	/**
	 * 获取定损员服务点地址
	 * */
	public String getSpAddress() {
		return spAddress;
	}
	/**
	 * 获取定损员服务点工作时间
	 * */
	public String getSpBusinessTime() {
		return spBusinessTime;
	}
	/**
	 * 获取定损员服务点名称
	 * */
	public String getSpName() {
		return spName;
	}
	/**
	 * 获取定损员服务点电话
	 * */
	public String getSpTel() {
		return spTel;
	}
	
	public void setClaimStatus(String claimStatus) {
		this.claimStatus = claimStatus;
	}
	
	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}
	/**
	 * 获取投保人姓名
	 * */
	public String getInsuredName() {
		return insuredName;
	}
	
	public void setImei(String imei) {
		this.imei = imei;
	}
	
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	
	public void setProName(String proName) {
		this.proName = proName;
	}
	
	public void setProNo(String proNo) {
		this.proNo = proNo;
	}
	
	public void setRegistNo(String registNo) {
		this.registNo = registNo;
	}
	
	public void setRegistTime(String registTime) {
		this.registTime = registTime;
	}
	
	public void setSpAddress(String spAddress) {
		this.spAddress = spAddress;
	}
	
	public void setSpBusinessTime(String spBusinessTime) {
		this.spBusinessTime = spBusinessTime;
	}
	
	public void setSpName(String spName) {
		this.spName = spName;
	}
	
	public void setSpTel(String spTel) {
		this.spTel = spTel;
	}

}
