/*
 * Request for unpaid orders: a Head extending CommonHead and a Body with no fields.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class NoPaymentsReq implements Serializable{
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
		
	}
}
