/*
 * Holds a response made of a Head with a code and description and a Body with a list of Funds
 * records, each of which is plain strings. Head, Body and Funds are inner (non-static) classes, so
 * each instance is tied to an enclosing ClaimMoneyRsp. newHead and newBody exist to build the
 * first two from one, while Funds has no such factory here.
 */
package com.lorravex.anxinb.models;

import java.util.List;

public class ClaimMoneyRsp {

	private Head Head;
	private Body Body;

	public Body getBody() {
		return Body;
	}

	public Head getHead() {
		return Head;
	}

	/**
	 * Builds a Body bound to this response; it is not attached until setBody is called.
	 */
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

		List<Funds> funds;

		public List<Funds> getFunds() {
			return funds;
		}

		public void setFunds(List<Funds> funds) {
			this.funds = funds;
		}
	}

	public class Funds {

		/**
		 * The count and date are kept as strings, so any numeric or date handling is left to
		 * callers.
		 */
		private String fundCount;
		private String fundDate;
		private String fundName;
		private String insuredName;
		private String proName;
		private String type;

		public String getFundCount() {
			return fundCount;
		}

		public String getFundDate() {
			return fundDate;
		}

		public String getFundName() {
			return fundName;
		}

		public String getInsuredName() {
			return insuredName;
		}

		public String getProName() {
			return proName;
		}

		public String getType() {
			return type;
		}

		public void setFundCount(String fundCount) {
			this.fundCount = fundCount;
		}

		public void setFundDate(String fundDate) {
			this.fundDate = fundDate;
		}

		public void setFundName(String fundName) {
			this.fundName = fundName;
		}

		public void setInsuredName(String insuredName) {
			this.insuredName = insuredName;
		}

		public void setProName(String proName) {
			this.proName = proName;
		}

		public void setType(String type) {
			this.type = type;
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
