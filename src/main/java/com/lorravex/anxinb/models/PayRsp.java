/*
 * Holds the payment reply: a Head with response code and description, and a Body typed as
 * PayConfig.
 */
package com.lorravex.anxinb.models;

import com.common.PayConfig;

import java.io.Serializable;

public class PayRsp implements Serializable {
	
	private Head Head;
	private PayConfig Body;
	
	public PayConfig getBody() {
		return Body;
	}
	
	public Head getHead() {
		return Head;
	}
	
	public void setBody(PayConfig body) {
		Body = body;
	}
	
	public void setHead(Head head) {
		Head = head;
	}
	
	public static class Head
	{
		/**
		 * Package-private with no initial value, so both read null until set, unlike the
		 * empty-string defaults in NoPaymentsRsp.
		 */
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
}
