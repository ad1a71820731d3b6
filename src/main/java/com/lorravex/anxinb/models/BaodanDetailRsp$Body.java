package com.lorravex.anxinb.models;

import java.io.Serializable;

public class BaodanDetailRsp$Body implements Serializable {

	/**
	 * Wraps a single ApplyDetail, which is null until set.
	 */
	private BaodanDetailRsp$ApplyDetail applyDetail;

	public BaodanDetailRsp$ApplyDetail getApplyDetail() {
		return applyDetail;
	}

	public void setApplyDetail(BaodanDetailRsp$ApplyDetail applyDetail) {
		this.applyDetail = applyDetail;
	}
	
	
}
