package com.lorravex.anxinb.models;

public class ClaimMoneyReq {
	private ClaimMoneyReq$Head Head;
	private ClaimMoneyReq$Body Body;

	public ClaimMoneyReq$Head getHead() {
		return Head;
	}

	public ClaimMoneyReq$Body getBody() {
		return Body;
	}

	public void setHead(ClaimMoneyReq$Head head) {
		Head = head;
	}

	public void setBody(ClaimMoneyReq$Body body) {
		Body = body;
	}
	
	/**
	 * newBody and newHead return parts tied to this request but do not attach them, so setBody and
	 * setHead are still needed.
	 */
	public ClaimMoneyReq$Body newBody(){
		return new ClaimMoneyReq$Body(this);
	}
	
	public ClaimMoneyReq$Head newHead(){
		return new ClaimMoneyReq$Head(this);
	}

}
