package com.lorravex.anxinb.models;

public class AppNeedConfirmListRsp$Head {

	/**
	 * Declares repDes and rspCode again instead of extending BaseRsqHead.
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
