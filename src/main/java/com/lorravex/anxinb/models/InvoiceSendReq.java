/*
 * Builds an invoice send request from an empty Head extending CommonHead and a Body of eight
 * delivery and policy strings. Head and Body are inner, non-static classes, so callers create them
 * through newHead and newBody, fill them, and then attach them with setHead and setBody.
 */
package com.lorravex.anxinb.models;

public class InvoiceSendReq {
	private Head Head;
	private Body Body;

	public class Head extends CommonHead {

	}

	public class Body {
		private String address;
		private String invoiceTitle;
		private String linkTel;
		/**
		 * Both flag fields are free strings, and no set of allowed values is fixed or checked
		 * here.
		 */
		private String paperInvoiceFlag;
		private String paperPolicyFlag;
		private String policyNo;
		private String receiver;
		private String zip;

		public String getAddress() {
			return address;
		}

		public String getInvoiceTitle() {
			return invoiceTitle;
		}

		public String getLinkTel() {
			return linkTel;
		}

		public String getPaperInvoiceFlag() {
			return paperInvoiceFlag;
		}

		public String getPaperPolicyFlag() {
			return paperPolicyFlag;
		}

		public String getPolicyNo() {
			return policyNo;
		}

		public String getReceiver() {
			return receiver;
		}

		public String getZip() {
			return zip;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setInvoiceTitle(String invoiceTitle) {
			this.invoiceTitle = invoiceTitle;
		}

		public void setLinkTel(String linkTel) {
			this.linkTel = linkTel;
		}

		public void setPaperInvoiceFlag(String paperInvoiceFlag) {
			this.paperInvoiceFlag = paperInvoiceFlag;
		}

		public void setPaperPolicyFlag(String paperPolicyFlag) {
			this.paperPolicyFlag = paperPolicyFlag;
		}

		public void setPolicyNo(String policyNo) {
			this.policyNo = policyNo;
		}

		public void setReceiver(String receiver) {
			this.receiver = receiver;
		}

		public void setZip(String zip) {
			this.zip = zip;
		}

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

	/**
	 * Creates a Body bound to this request as its enclosing instance but does not attach it.
	 * setBody must still be called, or getBody keeps returning null.
	 */
	public Body newBody() {
		return new Body();
	}

	public Head newHead() {
		return new Head();
	}
}
