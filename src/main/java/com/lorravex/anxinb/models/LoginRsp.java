/*
 * Login response with the standard response head and a body of the logged-in user's account,
 * identity and upload fields. Several body fields have getters only and no code here sets them.
 * The setters cover username, card, insured person, member, sex, email and birthday.
 */
package com.lorravex.anxinb.models;

/**
 * 登录应答. The web pages also get a Body of the logged-in user's data as JSON.
 */
public class LoginRsp {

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

		/**
		 * The only field with a setter and no getter, so it can be written through this class but
		 * never read back through it.
		 */
		private String username;
		private String tokenId;
		private String cardNo;
		private String cardType;
		private String insuredMobile;
		private String insuredName;
		/**
		 * Age, sex and birthday are all Strings, so readers compare or parse them as text.
		 */
		private String age;
		private String memberId;
		private String password;
		private String sex;
		private String email;
		private String realName;
		private String birthday;
		private String appId;
		private String bucket;
		private String auth;

		public void setUsername(String username) {
			this.username = username;
		}

		public String getTokenId() {
			return tokenId;
		}

		public String getCardNo() {
			return cardNo;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public String getCardType() {
			return cardType;
		}

		public void setCardType(String cardType) {
			this.cardType = cardType;
		}

		public String getInsuredMobile() {
			return insuredMobile;
		}

		public void setInsuredMobile(String insuredMobile) {
			this.insuredMobile = insuredMobile;
		}

		public String getInsuredName() {
			return insuredName;
		}

		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}

		public String getAge() {
			return age;
		}

		public String getMemberId() {
			return memberId;
		}

		public void setMemberId(String memberId) {
			this.memberId = memberId;
		}

		public String getPassword() {
			return password;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getRealName() {
			return realName;
		}

		public String getBirthday() {
			return birthday;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public String getAppId() {
			return appId;
		}

		public String getBucket() {
			return bucket;
		}

		public String getAuth() {
			return auth;
		}
	}
}
