package com.lorravex.anxinb.models;

public class InvoiceSendRsp {
	private Head Head;
	private Body Body;

	/**
	 * Unlike the request's Head, this one does not extend CommonHead and carries rspCode and
	 * repDes itself.
	 */
	public class Head {
		private String repDes;
		private String rspCode;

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
	 * Empty: this response carries nothing beyond the Head.
	 */
	public class Body {

	}

	/**
	 * @return the body
	 */
	public Body getBody() {
		return Body;
	}

	/**
	 * @return the head
	 */
	public Head getHead() {
		return Head;
	}

	/**
	 * @param body
	 *            the body to set
	 */
	public void setBody(Body body) {
		Body = body;
	}

	/**
	 * @param head
	 *            the head to set
	 */
	public void setHead(Head head) {
		Head = head;
	}

}
