/*
 * Flat, serializable record of five string fields with matching getters and setters; no value is
 * checked or converted.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class Daipj implements Serializable {

	private String createTime;
	private String proName;
	/**
	 * The accessors keep the underscore (getProvider_code, setProvider_code), so renaming this
	 * field alone leaves the accessor names out of step with it.
	 */
	private String provider_code;
	private String registno;
	private String sproviderName;
	public String getCreateTime() {
		return createTime;
	}
	public String getProName() {
		return proName;
	}
	public String getProvider_code() {
		return provider_code;
	}
	public String getRegistno() {
		return registno;
	}
	public String getSproviderName() {
		return sproviderName;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
	public void setProvider_code(String provider_code) {
		this.provider_code = provider_code;
	}
	public void setRegistno(String registno) {
		this.registno = registno;
	}
	public void setSproviderName(String sproviderName) {
		this.sproviderName = sproviderName;
	}
	
}
