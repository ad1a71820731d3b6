/*
 * Builds a policy-cancellation request whose Body carries only the order number, with a Head
 * extending CommonHead.
 */
package com.lorravex.anxinb.models;

/**
 * 退保请求对象
 * */
public class OrderCancelReq {
	
	private Head Head;
	private Body Body;
	
	public Body getBody() {
		return Body;
	}
	
	public Head getHead() {
		return Head;
	}
	
	/**
	 * Head and Body are inner classes that need an enclosing instance, so these factories create
	 * them bound to this request. The results are not attached until setBody or setHead is called.
	 */
	public Body newBody()
	{
		return new Body();
	}
	
	public Head newHead()
	{
		return new Head();
	}
	
	public void setBody(Body body) {
		Body = body;
	}
	
	public void setHead(Head head) {
		Head = head;
	}
	
	public class Head extends CommonHead{}
	
	public class Body
	{
		private String orderNo;
		public String getOrderNo() {
			return orderNo;
		}
		
		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}
	}

}
