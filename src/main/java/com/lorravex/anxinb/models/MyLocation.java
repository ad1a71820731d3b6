/*
 * Records one positioning fix: coordinates, accuracy radius, heading, time, place name, address
 * and city code. Values are set one at a time and read back unchanged, and toString gives a short
 * readable summary.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * 定位坐标点信息
 * */
public class MyLocation implements Serializable{
	/**
	 * Numeric fields default to 0 and string fields to null, so an unset fix reads as coordinates
	 * 0,0 with radius 0.
	 */
	private double lat;
	private double lon;
	private float radius;
	private String time;
	private String locName;
	private String locAdd;
	private String cityCode;
	private float direction ;
	
	
	public String getCityCode() {
		return cityCode;
	}
	/**
	 * 方向值
	 * */
	public float getDirection() {
		return direction;
	}
	/**
	 * 纬度
	 * */
	public double getLat() {
		return lat;
	}
	/**
	 * 地址信息
	 * */
	public String getLocAdd() {
		return locAdd;
	}
	/**
	 * 位置信息
	 * */
	public String getLocName() {
		return locName;
	}
	/**
	 * 经度
	 * */
	public double getLon() {
		return lon;
	}
	/**
	 * 定位半径
	 * */
	public float getRadius() {
		return radius;
	}
	/**
	 * 定位时间
	 * */
	public String getTime() {
		return time;
	}
	
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
	public void setDirection(float direction) {
		this.direction = direction;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLocAdd(String locAdd) {
		this.locAdd = locAdd;
	}
	
	public void setLocName(String locName) {
		this.locName = locName;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	
	public void setRadius(float radius) {
		this.radius = radius;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	
	/**
	 * Prints longitude before latitude and leaves out address, city code and direction, and null
	 * strings appear as the text null. For example, lon 10.5, lat 20.25 and radius 30.0 with no
	 * name or time give [ 经度:10.5 纬度:20.25 定位半径:30.0 位置:null 时间:null].
	 */
	@Override
	public String toString() {
		return "[ 经度:"+lon+" 纬度:"+lat+" 定位半径:"+radius+
				" 位置:"+locName+" 时间:"+time +"]";
	}
}
