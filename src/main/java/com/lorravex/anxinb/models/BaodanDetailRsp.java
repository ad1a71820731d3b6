/*
 * Response for a policy detail query, made of a Head with code and description and a Body wrapping
 * one ApplyDetail. ApplyDetail gathers policy, flight and coverage values as strings and nests an
 * ApplicantInfo, an InsuredInfo and a list of AddRisk entries. Every class in this tree implements
 * Serializable, as Java serialization requires of each nested object it writes, so the whole
 * response can travel as one Serializable value. The runtime List given to setAddRisk has to be
 * serializable too.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;
import java.util.List;

public class BaodanDetailRsp implements Serializable {

	/**
	 * Gson, used with SerializedName in AppNeedConfirmListRsp, matches field names by default, so
	 * these capitalised names are what line up with the keys Body and Head; renaming them without
	 * an annotation breaks parsing.
	 */
	private Body Body;
	private Head Head;
	public Body getBody() {
		return Body;
	}
	public Head getHead() {
		return Head;
	}
	public void setBody(Body body) {
		Body = body;
	}
	public void setHead(Head head) {
		Head = head;
	}

	public static class Body implements Serializable {

		/**
		 * One detail per response; it stays null until set, so readers of getApplyDetail must
		 * allow for that.
		 */
		private ApplyDetail applyDetail;

		public ApplyDetail getApplyDetail() {
			return applyDetail;
		}

		public void setApplyDetail(ApplyDetail applyDetail) {
			this.applyDetail = applyDetail;
		}
	
	
	}

	/**
	 * Mirrors BaseRsqHead's rspCode and repDes rather than extending it, and it must itself be
	 * Serializable for the outer response to serialize.
	 */
	public static class Head implements Serializable{

		private String repDes;
		private String rspCode;
		public String getRepDes() {
			return repDes;
		}
		public String getRspCode() {
			return rspCode;
		}
		public void setRepDes(String repDes) {
			this.repDes = repDes;
		}
		public void setRspCode(String rspCode) {
			this.rspCode = rspCode;
		}
	
	
	}

	/**
	 * 投保人信息 ： 申请明细
	 *
	 */
	public static class ApplyDetail implements Serializable {

		/**
		 * Stays null until set rather than defaulting to an empty list, so callers that iterate it
		 * need a null check.
		 */
		private List<AddRisk> addRisk;
		private ApplicantInfo applicantInfo;
		private String arriveTime;
		private String departTime;
		private String deptAirportName;
		private String destAirport;
		private String duration;
		/**
		 * Separate from ApplicantInfo.flightNo; the two are set independently and nothing here
		 * keeps them equal.
		 */
		private String flightNo;
		/**
		 * 保单截止日期
		 */
		private String insuraceEnd;
		private String insuranceBegin;
		private String insuranceTime;
		private InsuredInfo insuredInfo;
		/**
		 * Duplicates insuredInfo.insuredName; both are set independently, so they can differ and
		 * nothing reconciles them.
		 */
		private String insuredName;
		private String periodDate;
		private String planDepartTime;
		private String policyNo;
		private String prm;
		private String proName;
		private String proNo;
		public List<AddRisk> getAddRisk() {
			return addRisk;
		}
		public ApplicantInfo getApplicantInfo() {
			return applicantInfo;
		}
		public String getArriveTime() {
			return arriveTime;
		}
		public String getDepartTime() {
			return departTime;
		}
		public String getDeptAirportName() {
			return deptAirportName;
		}
		public String getDestAirport() {
			return destAirport;
		}
		public String getDuration() {
			return duration;
		}
		public String getFlightNo() {
			return flightNo;
		}
		/**
		 * The accessor keeps the field's spelling insuraceEnd; renaming the field changes the key
		 * a name-based mapper reads.
		 */
		public String getInsuraceEnd() {
			return insuraceEnd;
		}
		public String getInsuranceBegin() {
			return insuranceBegin;
		}
		public String getInsuranceTime() {
			return insuranceTime;
		}
		public InsuredInfo getInsuredInfo() {
			return insuredInfo;
		}
		public String getInsuredName() {
			return insuredName;
		}
		public String getPeriodDate() {
			return periodDate;
		}
		public String getPlanDepartTime() {
			return planDepartTime;
		}
		public String getPolicyNo() {
			return policyNo;
		}
		public String getPrm() {
			return prm;
		}
		public String getProName() {
			return proName;
		}
		public String getProNo() {
			return proNo;
		}
		public void setAddRisk(List<AddRisk> addRisk) {
			this.addRisk = addRisk;
		}
		public void setApplicantInfo(ApplicantInfo applicantInfo) {
			this.applicantInfo = applicantInfo;
		}
		public void setArriveTime(String arriveTime) {
			this.arriveTime = arriveTime;
		}
		public void setDepartTime(String departTime) {
			this.departTime = departTime;
		}
		public void setDeptAirportName(String deptAirportName) {
			this.deptAirportName = deptAirportName;
		}
		public void setDestAirport(String destAirport) {
			this.destAirport = destAirport;
		}
		public void setDuration(String duration) {
			this.duration = duration;
		}
		public void setFlightNo(String flightNo) {
			this.flightNo = flightNo;
		}
		public void setInsuraceEnd(String insuraceEnd) {
			this.insuraceEnd = insuraceEnd;
		}
		public void setInsuranceBegin(String insuranceBegin) {
			this.insuranceBegin = insuranceBegin;
		}
		public void setInsuranceTime(String insuranceTime) {
			this.insuranceTime = insuranceTime;
		}
		public void setInsuredInfo(InsuredInfo insuredInfo) {
			this.insuredInfo = insuredInfo;
		}
		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}
		public void setPeriodDate(String periodDate) {
			this.periodDate = periodDate;
		}
		public void setPlanDepartTime(String planDepartTime) {
			this.planDepartTime = planDepartTime;
		}
		public void setPolicyNo(String policyNo) {
			this.policyNo = policyNo;
		}
		public void setPrm(String prm) {
			this.prm = prm;
		}
		public void setProName(String proName) {
			this.proName = proName;
		}
		public void setProNo(String proNo) {
			this.proNo = proNo;
		}
	
	
	}

	/**
	 * Applicant values, birthday and flightDate included, are raw strings with no date format
	 * parsed or checked in this class.
	 */
	public static class ApplicantInfo implements Serializable {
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

	/**
	 * relation is a free string; this class defines no allowed values and checks nothing.
	 */
	public static class InsuredInfo implements Serializable {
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
}
