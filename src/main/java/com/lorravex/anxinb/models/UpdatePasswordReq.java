/*
 * Password change request: a common head and a body holding the old and the new password, set
 * through setters only.
 */
package com.lorravex.anxinb.models;

/**
 * 修改密码请求
 */
public class UpdatePasswordReq {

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

		private String oldPassword;
		private String newPassword;

		public void setOldPassword(String oldPassword) {
			this.oldPassword = oldPassword;
		}

		public void setNewPassword(String newPassword) {
			this.newPassword = newPassword;
		}
	}
}
