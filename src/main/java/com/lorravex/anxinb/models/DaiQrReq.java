/*
 * Request carrying a session Head and a Body with one appNo string.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class DaiQrReq implements Serializable {
	private Head Head;
	private Body Body;

	public Body getBody() {
		return Body;
	}

	public Head getHead() {
		return Head;
	}

	public void setBody(Body body) {
		Body = body;
	}

	public void setHead(Head head) {
		Head = head;
	}

	/**
	 * Static and extending CommonHead, so new Head() fills token, user and member id from the
	 * current session.
	 */
	public static class Head extends CommonHead {

	}

	public static class Body {
		String appNo;

		public String getAppNo() {
			return appNo;
		}

		public void setAppNo(String appNo) {
			this.appNo = appNo;
		}
	}

}
