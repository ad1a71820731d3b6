package com.lorravex.anxinb.models;

import java.io.Serializable;

public class BaodanDetailRsp$Head implements Serializable{

	/**
	 * Same fields as BaseRsqHead, but this class is Serializable and BaseRsqHead is not.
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
