/*
 * Request for registering or recovering a password: an empty head and a body of username,
 * verification code, password and new password, set through setters only.
 */
package com.lorravex.anxinb.models;

/**
 * 注册 / 找回密码请求
 */
public class RegisterFindPswReq {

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
		private String code;
		private String password;
		/**
		 * Any field the caller does not set stays null.
		 */
		private String newPassword;

		public void setUsername(String username) {
			this.username = username;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setNewPassword(String newPassword) {
			this.newPassword = newPassword;
		}
	}
}
