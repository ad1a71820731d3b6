package com.lorravex.anxinb.models;

public class AdvertisementsReq {
	/**
	 * Holds a Head and a Body; both are null until set.
	 */
	private Body Body;
	private Head Head;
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
	 * Has no fields, so the request body carries no parameters.
	 */
	public static class Body {
	
	}

	/**
	 * Has no fields and, unlike BaoDDetailReq.Head, does not extend CommonHead.
	 */
	public static class Head  {

	}
}
