package com.lorravex.anxinb.models;

public class ClaimMoneyReq$Body {
	/**
	 * 赔付类型
	 */
	private String type;
	
	/**
	 * Back-reference to the owning request, fixed at construction.
	 */
	final ClaimMoneyReq request;
	
	public ClaimMoneyReq$Body(ClaimMoneyReq request){
		this.request = request;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
