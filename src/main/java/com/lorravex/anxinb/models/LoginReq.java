/*
 * Carries login input: an empty Head, and a Body with a mode, credentials, a registId, an app
 * version and two client fields. Head and Body are static nested classes, so they can be created
 * directly and attached with setHead and setBody. Both stay null until then.
 */
package com.lorravex.anxinb.models;

import java.io.Serializable;

public class LoginReq implements Serializable {

	private Head Head;
	private Body Body;

	public static class Head {

	}

	public static class Body {
		private String mode;
		private String username;
		private String password;
		private String registId;
		/**
		 * clientType and clientPlat start with preset values and keep them unless their setters
		 * overwrite them. The other five Body fields start null.
		 */
		private String clientType = "apic";
		private String clientPlat = "1";
		private String appV;
		
		public String getAppV() {
			return appV;
		}
		
		public String getClientPlat() {
			return clientPlat;
		}
		
		public String getClientType() {
			return clientType;
		}
		
		public String getMode() {
			return mode;
		}

		public String getPassword() {
			return password;
		}

		public String getRegistId() {
			return registId;
		}

		public String getUsername() {
			return username;
		}

		public void setAppV(String appV) {
			this.appV = appV;
		}
		
		public void setClientPlat(String clientPlat) {
			this.clientPlat = clientPlat;
		}
		
		public void setClientType(String clientType) {
			this.clientType = clientType;
		}
		
		public void setMode(String mode) {
			this.mode = mode;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setRegistId(String registId) {
			this.registId = registId;
		}

		public void setUsername(String username) {
			this.username = username;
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

}
