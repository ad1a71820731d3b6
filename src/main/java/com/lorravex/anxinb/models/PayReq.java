/*
 * Carries a payment request: a Head extending CommonHead and a Body with the order number, pay
 * mode and amount, all as strings.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * 支付请求实体
 * */

public class PayReq implements Serializable {
	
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
	
	
	
	/**
	 * Static nested, so a Body can be built on its own and then passed to setBody.
	 */
	public static class Body
	{
		/**
		 * 保单号码
		 * */
		private String orderNo;
		
		/**
		 * 支付方式
		 * */
		private String payMode;
		
		
		/**
		 * Amount is held as text in whatever format the caller supplies; nothing here checks it.
		 */
		private String money;
		public String getMoney() {
			return money;
		}
		
		public String getOrderNo() {
			return orderNo;
		}
		public String getPayMode() {
			return payMode;
		}
		public void setMoney(String money) {
			this.money = money;
		}
		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}
		public void setPayMode(String payMode) {
			this.payMode = payMode;
		}
	}

}
