/*
 * Response whose Head holds rspCode and repDes and whose Body holds four values, cards,
 * claimMoneys, myClaims and nopays, all as strings. Both are inner classes tied to a GetCountRsp,
 * so outside code builds them with newHead and newBody and then attaches them with the setters.
 */
package com.lorravex.anxinb.models;

public class GetCountRsp {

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

	public Head newHead() {
		return new Head();
	}

	public void setBody(Body body) {
		Body = body;
	}

	public void setHead(Head head) {
		Head = head;
	}

	public class Body {

		/**
		 * These values are strings, so any arithmetic needs parsing first, with null or
		 * non-numeric text handled by the caller.
		 */
		String cards;
		String claimMoneys;
		String myClaims;
		String nopays;

		public String getCards() {
			return cards;
		}

		public String getClaimMoneys() {
			return claimMoneys;
		}

		public String getMyClaims() {
			return myClaims;
		}

		public String getNopays() {
			return nopays;
		}

		public void setCards(String cards) {
			this.cards = cards;
		}

		public void setClaimMoneys(String claimMoneys) {
			this.claimMoneys = claimMoneys;
		}

		public void setMyClaims(String myClaims) {
			this.myClaims = myClaims;
		}

		public void setNopays(String nopays) {
			this.nopays = nopays;
		}
	}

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

}
