/*
 * Shared response head holding a response code and a failure reason, both plain strings with no
 * defaults or validation.
 */
package com.lorravex.anxinb.models;

public class BaseRsqHead  {
	/**
	 * 失败原因
	 */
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
