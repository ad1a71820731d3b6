/*
 * Request with a common head and a body that carries only a username; both are set through setters
 * only.
 */
package com.lorravex.anxinb.models;

/**
 * 待确认投保单列表请求
 */
public class AppNeedConfirmListReq {

	private Head Head;
	private Body Body;

	public void setHead(Head head) {
		Head = head;
	}

	public void setBody(Body body) {
		Body = body;
	}

	public static class Head extends CommonHead {
	}

	public static class Body {

		private String username;

		public void setUsername(String username) {
			this.username = username;
		}
	}
}
