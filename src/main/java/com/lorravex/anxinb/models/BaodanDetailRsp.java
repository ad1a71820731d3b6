package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * Serializable, as are its Head, Body and the nested detail classes.
 */
public class BaodanDetailRsp implements Serializable {

	private BaodanDetailRsp$Body Body;
	private BaodanDetailRsp$Head Head;
	public BaodanDetailRsp$Body getBody() {
		return Body;
	}
	public BaodanDetailRsp$Head getHead() {
		return Head;
	}
	public void setBody(BaodanDetailRsp$Body body) {
		Body = body;
	}
	public void setHead(BaodanDetailRsp$Head head) {
		Head = head;
	}
	
	
}
