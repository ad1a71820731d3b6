/*
 * Holds the unpaid-orders reply: a Head with response code and description, and a Body listing
 * Nopays entries. Each entry is one order with its card, application and order numbers, holder,
 * product, dates and amount. Every string field starts as an empty string and the list starts
 * empty, so unset values read as "" or an empty list rather than null.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoPaymentsRsp implements Serializable {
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
	
	
	public static class Head
	{
		/**
		 * Defaults are empty strings, and only an explicit setter call with null makes these null.
		 */
		private String rspCode="";
		private String repDes = "";
		
		public String getRepDes()
		{
			return repDes;
		}
		public String getRspCode()
		{
			return rspCode;
		}
		
		public void setRepDes(String repDes) {
			this.repDes = repDes;
		}
		
		public void setRspCode(String rspCode) {
			this.rspCode = rspCode;
		}
		
	}
	
	public static class Body
	{
		/**
		 * Starts as an empty ArrayList, so iterating an unset Body yields no entries.
		 */
		private List<Nopays> nopays = new ArrayList<Nopays>();
		public List<Nopays> getNopays() {
			return nopays;
		}
		
		/**
		 * Stores the given list itself, not a copy, so later changes to that list show through
		 * getNopays. Passing null makes getNopays return null.
		 */
		public void setNopays(List<Nopays> nopays) {
			this.nopays = nopays;
		}
	}
	
	
	/**
	 * Static nested, so entries can be created without a NoPaymentsRsp instance.
	 */
	public static class Nopays
	{
		private String cardNo ="";
		private String appNo = "";
		private String insuredName = "";
		private String proName = "";
		private String startDate = "";
		private String endDate = "";
		/**
		 * Amount is kept as text and must be parsed before any arithmetic.
		 */
		private String money = "";
		private String orderNo = "";
		
		public String getAppNo() {
			return appNo;
		}
		
		public String getCardNo() {
			return cardNo;
		}
		
		public String getEndDate() {
			return endDate;
		}
		
		public String getInsuredName() {
			return insuredName;
		}
		
		public String getMoney() {
			return money;
		}
		
		public String getOrderNo() {
			return orderNo;
		}
		
		public String getProName() {
			return proName;
		}
		
		public String getStartDate() {
			return startDate;
		}
		
		public void setAppNo(String appNo) {
			this.appNo = appNo;
		}
		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}
		
		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}
		
		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}
		
		public void setMoney(String money) {
			this.money = money;
		}
		
		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}
		
		public void setProName(String proName) {
			this.proName = proName;
		}
		
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		
	}
}
