/*
 * Asks for the current user's policy list, with a Head extending CommonHead and a Body prefilled
 * from MyApplication's user data plus a product number the caller may set.
 */
package com.lorravex.anxinb.models;

import com.lorravex.anxinb.MyApplication;

import java.io.Serializable;

/**
 * 我的投保单信息请求
 * */

public class MyPolicyListReq implements Serializable{
	
	private Head Head;
	private Body Body;
	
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
	
	public static class Head extends CommonHead {}
	
	public static class Body
	{
		/**
		 * Four fields are copied from MyApplication.instance when the Body is built, so that
		 * instance must exist by then. The setters can overwrite these copies, and later changes
		 * in the application are not reflected.
		 */
		String cardType = MyApplication.instance.getCardType();//证件类型
		String cardNo = MyApplication.instance.getCardNo();//用户身份证
		String insuredName = MyApplication.instance.getInsuredName();//投保人
		String insuredMobile = MyApplication.instance.getPhone();//投保人电话
		/**
		 * Only proNo starts null; it stays null unless setProNo is called.
		 */
		String proNo;//产品ID号
	
		/**
		 * 获取保险人身份证
		 * */
		public String getCardNo() {
			return cardNo;
		}
		/**
		 * 获取投保人证件类型
		 * */
		public String getCardType() {
			return cardType;
		}
		/**
		 * 获取投保人联系电话
		 * */
		public String getInsuredMobile() {
			
			return insuredMobile;
		}
		/**
		 * 获取投保人姓名 
		 * */
		public String getInsuredName() {
			return insuredName;
		}
		/**
		 * 获取产品ID号
		 * */
		public String getProNo() {
			return proNo;
		}
		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}
		public void setCardType(String cardType) {
			this.cardType = cardType;
		}
		public void setInsuredMobile(String insuredMobile) {
			this.insuredMobile = insuredMobile;
		}
		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}
		public void setProNo(String proNo) {
			this.proNo = proNo;
		}
	}
}
