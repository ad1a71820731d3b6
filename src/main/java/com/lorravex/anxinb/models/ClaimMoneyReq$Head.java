package com.lorravex.anxinb.models;

public class ClaimMoneyReq$Head extends CommonHead{

	/**
	 * Back-reference to the owning request; construction does not attach this head to it.
	 */
	final ClaimMoneyReq request;
	public ClaimMoneyReq$Head(ClaimMoneyReq request){
		this.request = request;
	}
}
