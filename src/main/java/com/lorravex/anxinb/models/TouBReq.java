/*
 * Request envelope that sends a case number together with a list of images and one payee's bank
 * details. Head inherits CommonHead; Body holds the case number, the ImageInfo list and a Payee
 * object, and the two static helper classes hold plain String fields. Every field starts null and
 * nothing here validates it, so the Y and N markers in the field comments are not enforced by this
 * code. A caller creates Head, Body, each ImageInfo and the Payee separately and links them
 * through the setters.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;
import java.util.List;

public class TouBReq implements Serializable{
	private Head Head;
	private Body Body;

	public TouBReq.Body getBody() {
		return Body;
	}

	public TouBReq.Head getHead() {
		return Head;
	}

	public void setBody(TouBReq.Body body) {
		Body = body;
	}

	public void setHead(TouBReq.Head head) {
		Head = head;
	}
	public static class Head extends CommonHead {
	}

	/**
	 * Unlike the other classes here, Body's fields have no access modifier, so any class in this
	 * package can read or write them directly and skip the setters.
	 */
	public static class Body implements Serializable{
		/**registNo	赔案号	String	Y*/
		String registNo ;
		/**imageInfo	影像信息*/
		List<TouBReq.ImageInfo> imageInfo ;
		/**payee	收款单位account*/
		TouBReq.Payee payee ;

		public List<TouBReq.ImageInfo> getImageInfo() {
			return imageInfo;
		}

		public TouBReq.Payee getPayee() {
			return payee;
		}

		public String getRegistNo() {
			return registNo;
		}

		/**
		 * Stores the caller's list itself, so images added to that list afterwards also become
		 * part of this request.
		 */
		public void setImageInfo(List<TouBReq.ImageInfo> imageInfo) {
			this.imageInfo = imageInfo;
		}

		/**
		 * One Payee per request; setting it again replaces the earlier one.
		 */
		public void setPayee(TouBReq.Payee payee) {
			this.payee = payee;
		}

		public void setRegistNo(String registNo) {
			this.registNo = registNo;
		}
	}

	/**
	 * One image record; every field is a String, including the flag fields, so those flags hold
	 * text rather than booleans and take whatever value the caller sets.
	 */
	public static class  ImageInfo implements Serializable{
		/**cliaimType	理赔类型	String	N*/
		private String cliaimType ;
		/**dispatchFlag	是否报案	String	N*/
		private String dispatchFlag ;
		/**dispatchFlag_small	是否小额直赔	String	N*/
		private String dispatchFlag_small ;
		/**imageDesc	影像描述	String	N*/
		private String imageDesc ;
		/**imageId	影像Id	String	N*/
		private String imageId ;
		/**imageName	影像名称	String	Y*/
		private String imageName ;
		/**imagePhotoAddr	影像地址	String	Y*/
		private String imagePhotoAddr ;
		/**imageType	影像类型	String	Y*/
		private String imageType ;
		/**imageUrl	影像下载地	String	N*/
		private String imageUrl ;

		public String getCliaimType() {
			return cliaimType;
		}

		public String getDispatchFlag() {
			return dispatchFlag;
		}

		public String getDispatchFlag_small() {
			return dispatchFlag_small;
		}

		public String getImageDesc() {
			return imageDesc;
		}

		public String getImageId() {
			return imageId;
		}

		public String getImageName() {
			return imageName;
		}

		public String getImagePhotoAddr() {
			return imagePhotoAddr;
		}

		public String getImageType() {
			return imageType;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setCliaimType(String cliaimType) {
			this.cliaimType = cliaimType;
		}

		public void setDispatchFlag(String dispatchFlag) {
			this.dispatchFlag = dispatchFlag;
		}

		public void setDispatchFlag_small(String dispatchFlag_small) {
			this.dispatchFlag_small = dispatchFlag_small;
		}

		public void setImageDesc(String imageDesc) {
			this.imageDesc = imageDesc;
		}

		public void setImageId(String imageId) {
			this.imageId = imageId;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

		public void setImagePhotoAddr(String imagePhotoAddr) {
			this.imagePhotoAddr = imagePhotoAddr;
		}

		public void setImageType(String imageType) {
			this.imageType = imageType;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
	}

	/**
	 * Bank details of the payee: card number, bank code, branch code, payee name, and province,
	 * city and county. All are Strings kept as given, so a card number with leading zeros keeps
	 * them.
	 */
	public static class Payee implements Serializable{
		/**bankCardNo	银行账号	String	Y */
		private String  	bankCardNo;
		/**bankCity	开户城市	String	*/
		private String  	bankCity;
		/**bankCode	开户银行	String	N	*/
		private String  	bankCode;
		/**bankCoun	开户县区	String	*/
		private String  	bankCoun;
		/**bankPro	开户省份	String	*/
		private String  	bankPro;
		/**openBankCode	开户支行	String	Y */
		private String  	openBankCode;
		/**payeeName	收款单位名称	String	N */
		private String  	payeeName;

		public String getBankCardNo() {
			return bankCardNo;
		}

		public String getBankCity() {
			return bankCity;
		}

		public String getBankCode() {
			return bankCode;
		}

		public String getBankCoun() {
			return bankCoun;
		}

		public String getBankPro() {
			return bankPro;
		}

		public String getOpenBankCode() {
			return openBankCode;
		}

		public String getPayeeName() {
			return payeeName;
		}

		public void setBankCardNo(String bankCardNo) {
			this.bankCardNo = bankCardNo;
		}

		public void setBankCity(String bankCity) {
			this.bankCity = bankCity;
		}

		public void setBankCode(String bankCode) {
			this.bankCode = bankCode;
		}

		public void setBankCoun(String bankCoun) {
			this.bankCoun = bankCoun;
		}

		public void setBankPro(String bankPro) {
			this.bankPro = bankPro;
		}

		public void setOpenBankCode(String openBankCode) {
			this.openBankCode = openBankCode;
		}

		public void setPayeeName(String payeeName) {
			this.payeeName = payeeName;
		}
	}
}
