/*
 * Serializable holder of four strings, loginname, no, extraValue and flag, with plain accessors.
 * No constructor sets them, so each stays null until its setter runs.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class ExtraKey implements Serializable {

	private String loginname;
	private String no;
	private String extraValue;

	private String flag;

	public String getExtraValue() {
		return extraValue;
	}

	public String getFlag() {
		return flag;
	}

	public String getLoginname() {
		return loginname;
	}

	public String getNo() {
		return no;
	}

	public void setExtraValue(String extraValue) {
		this.extraValue = extraValue;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setLoginname(String loginname) {
		this.loginname = loginname;
	}

	public void setNo(String no) {
		this.no = no;
	}

}
