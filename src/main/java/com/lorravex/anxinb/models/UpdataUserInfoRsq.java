/*
 * Response to the profile update: the standard head plus a body whose only field is age, held as a
 * string.
 */
package com.lorravex.anxinb.models;

/**
 * 修改个人资料应答
 */
public class UpdataUserInfoRsq {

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

		private String age;

		public String getAge() {
			return age;
		}
	}
}
