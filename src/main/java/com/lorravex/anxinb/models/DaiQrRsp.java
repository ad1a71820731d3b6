/*
 * Response whose Head carries rspCode and repDes while Body declares no fields, so only the head
 * holds data.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class DaiQrRsp implements Serializable {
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

	public static class Head {
		String rspCode;
		String repDes;

		public String getRepDes() {
			return repDes;
		}

		public String getRspCode() {
			return rspCode;
		}

		public void setRepDes(String repDes) {
			this.repDes = repDes;
		}

		public void setRspCode(String rspCode) {
			this.rspCode = rspCode;
		}

	}

	/**
	 * Declares no fields, so getBody can only tell whether a body object was set or is null.
	 */
	public static class Body {

	}

}
