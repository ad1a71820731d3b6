/*
 * Response to a code request: the standard response head plus a body holding the code as a string.
 */
package com.lorravex.anxinb.models;

/**
 * 验证码应答
 */
public class SecurityCodeRsp {

	private Head Head;
	private Body Body;

	public Head getHead() {
		return Head;
	}

	public Body getBody() {
		return Body;
	}

	public static class Head extends BaseRsqHead {
	}

	public static class Body {

		private String securityCode;

		public String getSecurityCode() {
			return securityCode;
		}
	}
}
