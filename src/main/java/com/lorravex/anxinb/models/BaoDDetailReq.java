package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * A Serializable wrapper. Its Head extends CommonHead and its Body carries the lookup fields.
 */
public class BaoDDetailReq implements Serializable {

	private BaoDDetailReq$Body Body;
	private BaoDDetailReq$Head Head;
	public BaoDDetailReq$Body getBody() {
		return Body;
	}
	public BaoDDetailReq$Head getHead() {
		return Head;
	}
	public void setBody(BaoDDetailReq$Body body) {
		Body = body;
	}
	public void setHead(BaoDDetailReq$Head head) {
		Head = head;
	}
	
}
