/*
 * Claim payout request whose Head and Body are built by newHead and newBody, each keeping a
 * transient back-reference to the request. Being transient, that reference is skipped by
 * serialization, so no cycle is written. The new parts are not attached, so setHead and setBody
 * must still be called.
 */
package com.lorravex.anxinb.models;

public class ClaimMoneyReq {
	private Head Head;
	private Body Body;

	public Head getHead() {
		return Head;
	}

	public Body getBody() {
		return Body;
	}

	public void setHead(Head head) {
		Head = head;
	}

	public void setBody(Body body) {
		Body = body;
	}
	
	public Body newBody(){
		return new Body(this);
	}
	
	public Head newHead(){
		return new Head(this);
	}

	public static class Head extends CommonHead{

		final transient ClaimMoneyReq request;
		public Head(ClaimMoneyReq request){
			this.request = request;
		}
	}

	public static class Body {
		/**
		 * 赔付类型
		 */
		private String type;
	
		final transient ClaimMoneyReq request;
	
		public Body(ClaimMoneyReq request){
			this.request = request;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
