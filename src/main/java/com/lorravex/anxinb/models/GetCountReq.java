/*
 * Request with a Body of insured name, mobile, card type and card number, and a Head extending
 * CommonHead. Body is static, but Head is an inner class, so it needs an enclosing GetCountReq and
 * is built through newHead.
 */
package com.lorravex.anxinb.models;

public class GetCountReq {

	private Head Head;
	private Body Body;

	public Body getBody() {
		return Body;
	}

	public Head getHead() {
		return Head;
	}

	public Body newBody() {
		return new Body();
	}

	/**
	 * The new Head copies the session values at this call, not when the request is later sent.
	 */
	public Head newHead() {
		return new Head();
	}

	public void setBody(Body body) {
		Body = body;
	}

	public void setHead(Head head) {
		Head = head;
	}

	public static class Body {

		private String cardNo;
		private String cardType;

		private String insuredMobile;
		private String insuredName;

		public String getCardNo() {
			return cardNo;
		}

		public String getCardType() {
			return cardType;
		}

		public String getInsuredMobile() {
			return insuredMobile;
		}

		public String getInsuredName() {
			return insuredName;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public void setCardType(String cardType) {
			this.cardType = cardType;
		}

		public void setInsuredMobile(String insuredMobile) {
			this.insuredMobile = insuredMobile;
		}

		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}
	}

	public class Head extends CommonHead {

	}

}
