/*
 * Holds the cancellation reply; only the Head's response code and description carry data, because
 * the Body has no fields.
 */
package com.lorravex.anxinb.models;

/**
 * 退保响应对象
 * */
public class OrderCancelRsp {
	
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
	
	/**
	 * Inner class, so creating one needs an enclosing OrderCancelRsp; its fields start null.
	 */
	public class Head
	{
		private String rspCode;
		private String repDes;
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
	
	public class Body
	{
		
	}

}
