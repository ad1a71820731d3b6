package com.lorravex.anxinb.models;

import java.io.Serializable;

public class BaodanDetailRsp$InsuredInfo implements Serializable {
	/**
	 * relation is a plain string; this class enforces no fixed set of values.
	 */
	private String insuredName;
	private String relation;
	public String getInsuredName() {
		return insuredName;
	}
	public String getRelation() {
		return relation;
	}
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	
	
}
