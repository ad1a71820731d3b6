/*
 * Profile update request built by UserInfoFragment.updateUserInfo: a common head and a body of
 * name, sex code, card code and number, birthday, email and mobile, set through setters only.
 */
package com.lorravex.anxinb.models;

/**
 * 修改个人资料请求
 */
public class UpdateUserInfoReq {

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

		private String realName;
		private String sex;
		/**
		 * Holds the card code, not the type text; UserInfoFragment puts "120001", "120002" or ""
		 * here.
		 */
		private String cardType;
		private String cardNo;
		private String birthday;
		private String email;
		private String mobile;

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public void setCardType(String cardType) {
			this.cardType = cardType;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}
}
