/*
 * Response carrying the details of one application: Head has its own response code and
 * description, and Body wraps a single ApplyDetail. ApplyDetail groups the product number and
 * name, the insured period, the premium and amount strings, the deductible fields, a list of Taget
 * objects, a list of AddRisk entries, and one InsuredInfo and one ApplicantInfo. All nested
 * classes are static and Serializable. Every field starts null, so a reader walks
 * getBody().getApplyDetail() and then each part, and any level is null until something sets it.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;
import java.util.List;

public class ToubSureDetailRsp implements Serializable{
	private Head Head;
	private  Body Body;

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
	/**
	 * This Head declares its own two fields instead of extending CommonHead, which the request
	 * envelopes in this package do.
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
	public static class Body implements Serializable{
		
		/**
		 * Only one detail object per response; Body has no list.
		 */
		private ToubSureDetailRsp.ApplyDetail applyDetail;
		
		public void setApplyDetail(ToubSureDetailRsp.ApplyDetail applyDetail) {
			this.applyDetail = applyDetail;
		}
		public ToubSureDetailRsp.ApplyDetail getApplyDetail() {
			return applyDetail;
		}
	}
	
	public static class ApplyDetail implements Serializable{
		
//		申请保单号
		private String proNo;
		/**标的信息*/
		private List<Taget> targetList;
		/**保险名称*/
		private String proName;
		/**被保险人信息*/
		private ToubSureDetailRsp.InsuredInfo insuredInfo;
		/**申请人信息*/
		private ToubSureDetailRsp.ApplicantInfo applicantInfo;
		/**交易保费*/
		private String prm;
		/**
		 * Held as a String like prm, so no rounding or unit conversion happens here; a value such
		 * as 1000.50 comes back exactly as it was set.
		 */
		private String amt;
		/**影响被保险人的事项*/
		private String unfixSpc;
		/**
		 * The element type AddRisk is defined elsewhere; this class only stores and returns the
		 * list reference.
		 */
		private List<AddRisk> addRisk;
		/**保险起期*/
		private String insuranceBegin;
		/**保险止期*/
		private String insuraceEnd;
		
		/**
		 * The dispute code and the four duct fields are plain Strings passed through unchanged; no
		 * method combines or checks them.
		 */
		private String disputeSettleCode;
		private String ductamt;
		private String ductdesc;
		private String ductfs;
		private String ductrate;
		public List<AddRisk> getAddRisk() {
			return addRisk;
		}

		public String getAmt() {
			return amt;
		}

		public ToubSureDetailRsp.ApplicantInfo getApplicantInfo() {
			return applicantInfo;
		}

		public String getDisputeSettleCode() {
			return disputeSettleCode;
		}

		public String getDuctamt() {
			return ductamt;
		}

		public String getDuctdesc() {
			return ductdesc;
		}

		public String getDuctfs() {
			return ductfs;
		}

		public String getDuctrate() {
			return ductrate;
		}

		/**
		 * The field, getter and setter all use the spelling insuraceEnd, so any mapping by name
		 * must use that spelling.
		 */
		public String getInsuraceEnd() {
			return insuraceEnd;
		}

		public String getInsuranceBegin() {
			return insuranceBegin;
		}

		public ToubSureDetailRsp.InsuredInfo getInsuredInfo() {
			return insuredInfo;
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

		public List<Taget> getTargetList() {
			return targetList;
		}

		public String getUnfixSpc() {
			return unfixSpc;
		}

		public void setAddRisk(List<AddRisk> addRisk) {
			this.addRisk = addRisk;
		}

		public void setAmt(String amt) {
			this.amt = amt;
		}

		public void setApplicantInfo(ToubSureDetailRsp.ApplicantInfo applicantInfo) {
			this.applicantInfo = applicantInfo;
		}

		public void setDisputeSettleCode(String disputeSettleCode) {
			this.disputeSettleCode = disputeSettleCode;
		}

		public void setDuctamt(String ductamt) {
			this.ductamt = ductamt;
		}

		public void setDuctdesc(String ductdesc) {
			this.ductdesc = ductdesc;
		}

		public void setDuctfs(String ductfs) {
			this.ductfs = ductfs;
		}

		public void setDuctrate(String ductrate) {
			this.ductrate = ductrate;
		}

		public void setInsuraceEnd(String insuraceEnd) {
			this.insuraceEnd = insuraceEnd;
		}

		public void setInsuranceBegin(String insuranceBegin) {
			this.insuranceBegin = insuranceBegin;
		}

		public void setInsuredInfo(ToubSureDetailRsp.InsuredInfo insuredInfo) {
			this.insuredInfo = insuredInfo;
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

		/**
		 * Stores the given list reference without making a copy, so the caller and this object
		 * share one list.
		 */
		public void setTargetList(List<Taget> targetList) {
			this.targetList = targetList;
		}

		public void setUnfixSpc(String unfixSpc) {
			this.unfixSpc = unfixSpc;
		}
	}
	
	/**
	 * Holds only the insured party's name.
	 */
	public static class InsuredInfo implements Serializable{
		
		
		/**被保险人名称*/
		private String insuredName;
		public String getInsuredName() {
			return insuredName;
		}
		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}

	}
	
	
	
	
	/**
	 * Applicant contact data: name, certificate number, email, address, contact person, mobile and
	 * zip. All are Strings with no format check, so a zip code or mobile number keeps its leading
	 * zeros and any separators as given.
	 */
	public static class ApplicantInfo implements Serializable{
		
//		申请人信息:
		/**申请人名称	*/
		private String applicantName;
		/**证件号码*/
		private String certfNo;
		/**电子邮箱**/
		private String email;
		/**联系地址**/
		private String linkAddress;
		/**联系人**/
		private String linkMan;
		/**手机号**/
		private String mobile;
		/**邮政编码**/
		private String zip;
		public String getApplicantName() {
			return applicantName;
		}
		public String getCertfNo() {
			return certfNo;
		}
		public String getEmail() {
			return email;
		}
		public String getLinkAddress() {
			return linkAddress;
		}
		public String getLinkMan() {
			return linkMan;
		}
		public String getMobile() {
			return mobile;
		}
		public String getZip() {
			return zip;
		}
		public void setApplicantName(String applicantName) {
			this.applicantName = applicantName;
		}
		public void setCertfNo(String certfNo) {
			this.certfNo = certfNo;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public void setLinkAddress(String linkAddress) {
			this.linkAddress = linkAddress;
		}
		public void setLinkMan(String linkMan) {
			this.linkMan = linkMan;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public void setZip(String zip) {
			this.zip = zip;
		}
		
	}
}
