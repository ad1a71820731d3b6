package com.lorravex.anxinb.models;

import java.io.Serializable;

/**
 * Unlike the other wrappers here, its fields are the lowercase body and head rather than Body and
 * Head.
 */
public class AppNeedConfirmListRsp implements Serializable {

	private AppNeedConfirmListRsp$Body body;
	private AppNeedConfirmListRsp$Head head;
	public AppNeedConfirmListRsp$Body getBody() {
		return body;
	}
	public AppNeedConfirmListRsp$Head getHead() {
		return head;
	}
	public void setBody(AppNeedConfirmListRsp$Body body) {
		this.body = body;
	}
	public void setHead(AppNeedConfirmListRsp$Head head) {
		this.head = head;
	}
	
}
