/*
 * Request whose head carries a token id and a username and whose body is empty; unlike the other
 * requests here, its head does not extend CommonHead.
 */
package com.lorravex.anxinb.models;

/**
 * 最新理赔保单请求
 */
public class ZuixinLipeiBaodanReq {

	private Head Head;
	private Body Body;

	public void setHead(Head head) {
		Head = head;
	}

	public void setBody(Body body) {
		Body = body;
	}

	public static class Head {

		private String tokenId;
		private String username;

		public void setTokenId(String tokenId) {
			this.tokenId = tokenId;
		}

		public void setUsername(String username) {
			this.username = username;
		}
	}

	public static class Body {
	}
}
