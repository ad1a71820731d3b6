/*
 * Serializable record mixing a long distance, double lan, lon and score, and strings spAdd,
 * spCode, spName, tel and workTime, each with a plain getter and setter.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class Facilitator implements Serializable {

	/**
	 * Primitive fields default to 0 when never set, so an unset distance, lan, lon or score reads
	 * the same as a real zero.
	 */
	private long distance;
	/**
	 * No unit or range is checked for distance, lan, lon or score.
	 */
	private double lan;

	private double lon;
	private double score;
	private String spAdd;
	private String spCode;
	private String spName;
	private String tel;
	private String workTime;

	public long getDistance() {
		return distance;
	}

	public double getLan() {
		return lan;
	}

	public double getLon() {
		return lon;
	}

	public double getScore() {
		return score;
	}

	public String getSpAdd() {
		return spAdd;
	}

	public String getSpCode() {
		return spCode;
	}

	public String getSpName() {
		return spName;
	}

	public String getTel() {
		return tel;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setDistance(long distance) {
		this.distance = distance;
	}

	public void setLan(double lan) {
		this.lan = lan;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setSpAdd(String spAdd) {
		this.spAdd = spAdd;
	}

	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}

	public void setSpName(String spName) {
		this.spName = spName;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

}
