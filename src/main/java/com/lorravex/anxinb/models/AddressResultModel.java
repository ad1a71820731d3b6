/*
 * Carries a chosen province and city as four strings; being Serializable lets it travel as an
 * Intent or Bundle extra.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * The chosen province and city, passed back from the address list.
 */
public class AddressResultModel implements Serializable {

	/**
	 * All four fields stay null until set, and nothing here checks that the city belongs to the
	 * province.
	 */
	private String provinceCode;
	private String provinceName;
	private String cityCode;
	private String cityName;

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
