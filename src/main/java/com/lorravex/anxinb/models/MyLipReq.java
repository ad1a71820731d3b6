/*
 * Builds a request for the user's damage-assessment contact, with a Head that extends CommonHead
 * and a Body whose fields are copied from the application's current user.
 */
package com.lorravex.anxinb.models;

import com.lorravex.anxinb.MyApplication;

import java.io.Serializable;

/**
 * 定损员信息申请实体
 * */

public class MyLipReq implements Serializable{
	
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
		public String getUsername() {
			return username;
		}
		
		public void setUsername(String username) {
			this.username = username;
		}
		
		/**
		 * These initialisers run when a Body is created, so MyApplication.instance must already be
		 * set by then; later changes to the user are not picked up. Only username has accessors,
		 * and cardNo and insuredName can be read only from within this package.
		 */
		String username= MyApplication.instance.getUserCode();
		String cardNo = MyApplication.instance.getCardNo();//用户身份证
		String insuredName = MyApplication.instance.getInsuredName();
		
	}
	
}
