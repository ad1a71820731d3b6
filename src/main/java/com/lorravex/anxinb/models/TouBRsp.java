/*
 * Response that carries only the standard response head and no body.
 */
package com.lorravex.anxinb.models;

/**
 * 资料提交应答
 */
public class TouBRsp {

	private Head Head;

	public Head getHead() {
		return Head;
	}

	public static class Head extends BaseRsqHead {
	}
}
