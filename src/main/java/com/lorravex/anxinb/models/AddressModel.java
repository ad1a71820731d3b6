/*
 * Holds one province's code and name with a list of its cities, which callers fill by creating
 * CityModel entries and adding them to that list.
 */
package com.lorravex.anxinb.models;

import java.util.ArrayList;

/**
 * One province with its cities.
 */
public class AddressModel {

	private String provinceCode;
	private String provinceName;
	/**
	 * Starts empty rather than null, and getCitys returns this same list, so callers fill it in
	 * place.
	 */
	private ArrayList<CityModel> citys = new ArrayList<CityModel>();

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

	public ArrayList<CityModel> getCitys() {
		return citys;
	}

	/**
	 * Returns a city of this province; it is not added to getCitys() until the caller adds it.
	 */
	public CityModel newCityModel() {
		return new CityModel();
	}

	/**
	 * Inner and non-static, so every CityModel belongs to an AddressModel instance, which is why
	 * newCityModel creates it.
	 */
	public class CityModel {

		private String cityCode;
		private String cityName;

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
}
