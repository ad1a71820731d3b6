/*
 * Request for a verification code, with an empty head and a body holding the target number and an
 * integer code type.
 */
package com.lorravex.anxinb.models;

/**
 * 验证码请求: username is the mobile number the code goes to; smsType tells what the code is for.
 */
public class SecurityCodeReq {

	private Head Head;
	private Body Body;

	public void setHead(Head head) {
		Head = head;
	}

	public void setBody(Body body) {
		Body = body;
	}

	public static class Head {
	}

	public static class Body {

		private String username;
		/**
		 * An int, so it is 0 until setSmsType is called.
		 */
		private int smsType;

		public void setUsername(String username) {
			this.username = username;
		}

		public void setSmsType(int smsType) {
			this.smsType = smsType;
		}
	}
}
