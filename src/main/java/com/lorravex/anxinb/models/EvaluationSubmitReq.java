/*
 * Request for submitting an evaluation: a session-filled Head and a Body with registno,
 * evaluationInfo and evaluationScore strings.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class EvaluationSubmitReq implements Serializable {

	private Head Head;

	private Body Body;

	public Head getHead() {
		return Head;
	}

	public void setHead(Head head) {
		Head = head;
	}

	public Body getBody() {
		return Body;
	}

	public void setBody(Body body) {
		Body = body;
	}

	public static class Head extends CommonHead {

	}

	public static class Body {
		String registno;
		String evaluationInfo;
		/**
		 * The score is a string, and no range or format is enforced here.
		 */
		String evaluationScore;

		/**
		 * Leaves all three fields null until their setters run.
		 */
		public Body() {
		}

		public String getEvaluationInfo() {
			return evaluationInfo;
		}

		public String getEvaluationScore() {
			return evaluationScore;
		}

		public String getRegistno() {
			return registno;
		}

		public void setEvaluationInfo(String evaluationInfo) {
			this.evaluationInfo = evaluationInfo;
		}

		public void setEvaluationScore(String evaluationScore) {
			this.evaluationScore = evaluationScore;
		}

		public void setRegistno(String registno) {
			this.registno = registno;
		}

	}

}
