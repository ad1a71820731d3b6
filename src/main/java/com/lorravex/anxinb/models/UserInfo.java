/*
 * Profile value that moves between components as a Parcelable. The Parcel constructor reads the
 * seven strings in exactly the order writeToParcel writes them, so adding or moving a field means
 * changing both together. toSexString runs its input through toSexInt first, so codes and texts
 * both end in one form.
 */
package com.lorravex.anxinb.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人资料, handed to the info screen as the "个人资料" extra. sex is kept as the code the session
 * stores ("1" man, "2" woman, "" unknown); toSexString and toSexInt convert between code and text.
 */
public class UserInfo implements Parcelable {

	private String realName;
	private String sex;
	private String credentialsType;
	private String credentialsNumber;
	private String birthday;
	private String email;
	private String phoneNumber;

	public UserInfo() {
	}

	/**
	 * Protected, so code outside this package and its subclasses gets instances from a Parcel only
	 * through CREATOR.
	 */
	protected UserInfo(Parcel in) {
		realName = in.readString();
		sex = in.readString();
		credentialsType = in.readString();
		credentialsNumber = in.readString();
		birthday = in.readString();
		email = in.readString();
		phoneNumber = in.readString();
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCredentialsType() {
		return credentialsType;
	}

	public void setCredentialsType(String credentialsType) {
		this.credentialsType = credentialsType;
	}

	public String getCredentialsNumber() {
		return credentialsNumber;
	}

	public void setCredentialsNumber(String credentialsNumber) {
		this.credentialsNumber = credentialsNumber;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * "男"/"1" gives "1", "女"/"2" gives "2", anything else "".
	 */
	public String toSexInt(String sex) {
		// Accepts either form, so a second call changes nothing: toSexInt("男") is "1",
		// toSexInt("1") is "1" again, and null gives "".
		if ("男".equals(sex) || "1".equals(sex)) {
			return "1";
		} else if ("女".equals(sex) || "2".equals(sex)) {
			return "2";
		}
		return "";
	}

	/**
	 * "1"/"男" gives "男", "2"/"女" gives "女", anything else "".
	 */
	public String toSexString(String sex) {
		// Going through the code first means "2" and "女" both end as "女", while null or an unknown
		// text gives "".
		String code = toSexInt(sex);
		if ("1".equals(code)) {
			return "男";
		} else if ("2".equals(code)) {
			return "女";
		}
		return "";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(realName);
		dest.writeString(sex);
		dest.writeString(credentialsType);
		dest.writeString(credentialsNumber);
		dest.writeString(birthday);
		dest.writeString(email);
		dest.writeString(phoneNumber);
	}

	/**
	 * Android looks up this field by name when it rebuilds a UserInfo from a Parcel, so it must
	 * stay public static final.
	 */
	public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
		@Override
		public UserInfo createFromParcel(Parcel in) {
			return new UserInfo(in);
		}

		@Override
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}
	};
}
