/*
 * Represents a request whose Head and Body are created together with it. The Body is prefilled
 * from MyApplication.userInfo, and a page string is left for the caller to set.
 */
package com.lorravex.anxinb.models;

import com.lorravex.anxinb.MyApplication;

import java.io.Serializable;

public class LiPeiRecordReq implements Serializable {
	private Head Head=new Head();
	private Body Body=new Body();

	public static class Head extends CommonHead{

	}
	
	public static class Body implements Serializable{
		/**
		 * These initialisers run whenever a Body is constructed, which includes every new
		 * LiPeiRecordReq. MyApplication.userInfo must therefore be non-null at that moment, or the
		 * call throws NullPointerException. Later changes to userInfo are not picked up.
		 */
		private String cardNo=MyApplication.userInfo.getCardNo();
		private String insuredName=MyApplication.userInfo.getInsuredName();
		private String page;
		public String getCardNo() {
			return cardNo;
		}
		public String getInsuredName() {
			return insuredName;
		}
		public String getPage() {
			return page;
		}
		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}
		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}
		public void setPage(String page) {
			this.page = page;
		}
		
		
	}

	/**
	 * @return the body
	 */
	public Body getBody() {
		return Body;
	}

	/**
	 * @return the head
	 */
	public Head getHead() {
		return Head;
	}

	/**
	 * @param body the body to set
	 */
	public void setBody(Body body) {
		Body = body;
	}

	/**
	 * @param head the head to set
	 */
	public void setHead(Head head) {
		Head = head;
	}
	
	
	
}
