package com.lorravex.anxinb.models.cars;

/**
 * 车报案应答
 */
public class CarBaoAnRsp {

	private Head Head;
	private Body Body;

	public Head getHead() {
		return Head;
	}

	public Body getBody() {
		return Body;
	}

	public static class Head {

		private String rspCode;
		private String repDes;

		public String getRspCode() {
			return rspCode;
		}

		public String getRepDes() {
			return repDes;
		}
	}

	public static class Body {

		private String registNo;

		public String getRegistNo() {
			return registNo;
		}
	}
}
