/*
 * Snapshots the session's token, user code and member id from the application singleton when
 * constructed, and request heads extend it.
 */
package com.lorravex.anxinb.models;

import com.lorravex.anxinb.MyApplication;

import java.io.Serializable;

public class CommonHead implements Serializable {

	private String tokenId;
	private String username;
	private String memberId;

	/**
	 * Requires MyApplication.instance to be set beforehand; with no setters, the values never
	 * change afterwards.
	 */
	public CommonHead() {
		this.tokenId = MyApplication.instance.getToken();
		this.username = MyApplication.instance.getUserCode();
		// memberId is the one login stored.
		this.memberId = MyApplication.instance.getMemberId();
	}

	public String getMemberId() {
		return memberId;
	}

	public String getTokenId() {
		return tokenId;
	}

	public String getUsername() {
		return username;
	}

}
