package com.lorravex.anxinb.models;

public class BaoDDetailReq$Head extends CommonHead{

	/**
	 * Adds nothing to CommonHead; construction only runs CommonHead's no-arg constructor.
	 */
	public BaoDDetailReq$Head() {
		super();
	}

	
}
