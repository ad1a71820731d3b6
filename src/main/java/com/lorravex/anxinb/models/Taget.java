/*
 * Value holder for one insured object: name, id, place, and the insured amount, premium and rate,
 * plus three cTgtTxtFld and three tTgtTmFld fields. Every field is a String that starts null. No
 * setter parses, trims or checks its value, so amounts and rates are kept exactly as given and
 * must be converted by the caller before any arithmetic. It serves as the element type of the
 * target list in ToubSureDetailRsp.ApplyDetail.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class Taget implements Serializable{

	/**
	 * 标的名称
	 */
	private String targetName;
	/**
	 * 标的Id
	 */
	private String targetId;
	/**
	 * 保额
	 */
	private String insuredMoney;
	/**
	 * 保费
	 */
	private String insuredPrm;
	/**
	 * 费率
	 */
	private String insuredRate;
	/**
	 * 标的处所
	 */
	private String targetPlace;

	/**
	 * These six extra fields carry no meaning inside this class; the code only stores and returns
	 * them.
	 */
	private String cTgtTxtFld1;
	private String cTgtTxtFld2;
	private String cTgtTxtFld3;

	private String tTgtTmFld1;
	private String tTgtTmFld2;

	private String tTgtTmFld3;
	public String getInsuredMoney() {
		return insuredMoney;
	}

	public String getInsuredPrm() {
		return insuredPrm;
	}

	public String getInsuredRate() {
		return insuredRate;
	}

	public String getTargetId() {
		return targetId;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getTargetPlace() {
		return targetPlace;
	}

	/**
	 * Accessors for the six extra fields put the field name unchanged after get or set, keeping
	 * its lowercase first letter, while the other accessors capitalize it.
	 */
	public String getcTgtTxtFld1() {
		return cTgtTxtFld1;
	}

	public String getcTgtTxtFld2() {
		return cTgtTxtFld2;
	}

	public String getcTgtTxtFld3() {
		return cTgtTxtFld3;
	}

	public String gettTgtTmFld1() {
		return tTgtTmFld1;
	}

	public String gettTgtTmFld2() {
		return tTgtTmFld2;
	}

	public String gettTgtTmFld3() {
		return tTgtTmFld3;
	}

	public void setInsuredMoney(String insuredMoney) {
		this.insuredMoney = insuredMoney;
	}

	public void setInsuredPrm(String insuredPrm) {
		this.insuredPrm = insuredPrm;
	}

	public void setInsuredRate(String insuredRate) {
		this.insuredRate = insuredRate;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public void setTargetPlace(String targetPlace) {
		this.targetPlace = targetPlace;
	}

	public void setcTgtTxtFld1(String cTgtTxtFld1) {
		this.cTgtTxtFld1 = cTgtTxtFld1;
	}

	public void setcTgtTxtFld2(String cTgtTxtFld2) {
		this.cTgtTxtFld2 = cTgtTxtFld2;
	}

	public void setcTgtTxtFld3(String cTgtTxtFld3) {
		this.cTgtTxtFld3 = cTgtTxtFld3;
	}

	public void settTgtTmFld1(String tTgtTmFld1) {
		this.tTgtTmFld1 = tTgtTmFld1;
	}

	public void settTgtTmFld2(String tTgtTmFld2) {
		this.tTgtTmFld2 = tTgtTmFld2;
	}

	public void settTgtTmFld3(String tTgtTmFld3) {
		this.tTgtTmFld3 = tTgtTmFld3;
	}
}
