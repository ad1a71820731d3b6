/*
 * Car report response: the standard response head plus a body holding one registNo string.
 */
package com.lorravex.anxinb.models.cars;

import com.lorravex.anxinb.models.BaseRsqHead;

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

	public static class Head extends BaseRsqHead {
	}

	public static class Body {

		private String registNo;

		public String getRegistNo() {
			return registNo;
		}
	}
}
