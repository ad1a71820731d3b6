/*
 * Request pairing a session-filled Head with a Body of policyNo and planDepartTime strings.
 */
package com.lorravex.anxinb.models;

public class HangYanXianPolicyDetailReq {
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

	public static class Body {
		/**
		 * Both fields are public as well as having accessors, so direct assignment and the setters
		 * change the same value.
		 */
		public String policyNo;
		public String planDepartTime;

		public String getPlanDepartTime() {
			return planDepartTime;
		}

		public String getPolicyNo() {
			return policyNo;
		}

		public void setPlanDepartTime(String planDepartTime) {
			this.planDepartTime = planDepartTime;
		}

		public void setPolicyNo(String policyNo) {
			this.policyNo = policyNo;
		}

	}

	public static class Head extends CommonHead {

	}

}
