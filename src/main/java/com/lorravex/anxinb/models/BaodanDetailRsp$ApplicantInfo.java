package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * All applicant values are strings. birthday and flightDate are not parsed. cardType sits beside
 * cardNo, and flightNo also exists separately in ApplyDetail.
 */
public class BaodanDetailRsp$ApplicantInfo implements Serializable {
	private String applicantName;
	private String birthday;
	private String cardNo;
	private String cardType;
	private String email;
	private String flightDate;
	private String flightNo;
	private String mobile;
	public String getApplicantName() {
		return applicantName;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getCardNo() {
		return cardNo;
	}
	public String getCardType() {
		return cardType;
	}
	public String getEmail() {
		return email;
	}
	public String getFlightDate() {
		return flightDate;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public String getMobile() {
		return mobile;
	}
	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
}
