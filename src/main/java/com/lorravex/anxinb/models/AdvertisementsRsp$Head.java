package com.lorravex.anxinb.models;

public class AdvertisementsRsp$Head  {
	/**
	 * Same repDes and rspCode fields as BaseRsqHead, but not derived from it.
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
