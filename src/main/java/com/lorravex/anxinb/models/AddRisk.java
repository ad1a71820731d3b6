package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * Listed in BaodanDetailRsp.ApplyDetail, which is Serializable, so this class has to stay
 * Serializable as well.
 */
public class AddRisk implements Serializable{

	/**
	 * 所属主险保单号
	 */
	private String riskNo;
	/**
	 * 险种名称
	 */
	private String riskName;
	/**
	 * 附加险种类
	 */
	private int riskType;
	/**
	 * 附加险详情号
	 */
	private String seqNo;
	/**
	 * 保险金额
	 */
	private String riskAmt;
	public String getRiskAmt() {
		return riskAmt;
	}
	public String getRiskName() {
		return riskName;
	}
	public String getRiskNo() {
		return riskNo;
	}
	/**
	 * riskType is the only numeric field; the amount is kept as a string.
	 */
	public int getRiskType() {
		return riskType;
	}
	public String getSeqNo() {
		return seqNo;
	}
	public void setRiskAmt(String riskAmt) {
		this.riskAmt = riskAmt;
	}
	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}
	public void setRiskNo(String riskNo) {
		this.riskNo = riskNo;
	}
	public void setRiskType(int riskType) {
		this.riskType = riskType;
	}
	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
	
}
