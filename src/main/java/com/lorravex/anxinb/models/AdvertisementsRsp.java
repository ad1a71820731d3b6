/*
 * Response wrapper for an advertisement list, made of a Head with a response code and description
 * and a Body holding a list of entries, each pairing an image URL with a target URL. It has only
 * plain accessors, and every field stays null until set.
 */
package com.lorravex.anxinb.models;

import java.util.List;

public class AdvertisementsRsp {
	private Body Body;
	private Head Head;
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
		 * The getter returns the stored list itself, not a copy, so a caller that changes it
		 * changes this response.
		 */
		private  List<AdvertisementsEntity> advertisements ;

		public List<AdvertisementsEntity> getAdvertisements() {
			return advertisements;
		}

		public void setAdvertisements(
				List<AdvertisementsEntity> advertisements) {
			this.advertisements = advertisements;
		}

		/**
		 * 广告位情况
		 */
		public static class AdvertisementsEntity {
	
			private String imageUrl;
			private String toUrl;
			public String getImageUrl() {
				return imageUrl;
			}
			public String getToUrl() {
				return toUrl;
			}
			public void setImageUrl(String imageUrl) {
				this.imageUrl = imageUrl;
			}
			public void setToUrl(String toUrl) {
				this.toUrl = toUrl;
			}
	
	
		}
	}

	public static class Head  {
		private String repDes;
		private String rspCode;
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
