/*
 * Request pairing a session-filled Head with a Body that carries the user name.
 */
package com.lorravex.anxinb.models;

import com.lorravex.anxinb.MyApplication;

import java.io.Serializable;

public class DaipjReq implements Serializable {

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

	public static class Head extends CommonHead {

	}

	public static class Body {

		String username;

		/**
		 * Defaults username to the same user code that CommonHead stores as its username;
		 * setUsername can replace it afterwards.
		 */
		public Body() {
			this.username = MyApplication.instance.getUserCode();
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}
	}

}
