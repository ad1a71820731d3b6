/*
 * Models an image download response: a Head extending CommonHead, and a Body with a reason string
 * and a list of imageInfo records, each holding string metadata and a URL for one image. The
 * nested classes are non-static inner classes, so each instance can only be created with an
 * enclosing ImageDownLoadRsp.
 */
package com.lorravex.anxinb.models;

import java.util.List;

public class ImageDownLoadRsp {
	private Head Head;
	private Body Body;

	public class Head extends CommonHead {

	}

	public class Body {
		private String reason;

		/**
		 * The element type is the lower-case imageInfo class declared below. The list is null
		 * until setImageInfo runs, so callers must check it before iterating.
		 */
		private List<imageInfo> imageInfo;

		public String getReason() {
			return reason;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public List<imageInfo> getImageInfo() {
			return imageInfo;
		}

		public void setImageInfo(List<imageInfo> imageInfo) {
			this.imageInfo = imageInfo;
		}

	}

	/**
	 * Every field is a String that stays null until its setter runs. The names, including
	 * cliaimType and sts, are used exactly as spelled by the accessors.
	 */
	public class imageInfo {

		private String cliaimType;
		private String dispatchFlag;
		private String dispatchFlag_small;
		private String imageDesc;
		private String imageId;
		private String imageName;
		private String imageType;
		private String imageUrl;
		private String sts;

		public String getCliaimType() {
			return cliaimType;
		}

		public void setCliaimType(String cliaimType) {
			this.cliaimType = cliaimType;
		}

		public String getDispatchFlag() {
			return dispatchFlag;
		}

		public void setDispatchFlag(String dispatchFlag) {
			this.dispatchFlag = dispatchFlag;
		}

		public String getDispatchFlag_small() {
			return dispatchFlag_small;
		}

		public void setDispatchFlag_small(String dispatchFlag_small) {
			this.dispatchFlag_small = dispatchFlag_small;
		}

		public String getImageDesc() {
			return imageDesc;
		}

		public void setImageDesc(String imageDesc) {
			this.imageDesc = imageDesc;
		}

		public String getImageId() {
			return imageId;
		}

		public void setImageId(String imageId) {
			this.imageId = imageId;
		}

		public String getImageName() {
			return imageName;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

		public String getImageType() {
			return imageType;
		}

		public void setImageType(String imageType) {
			this.imageType = imageType;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getSts() {
			return sts;
		}

		public void setSts(String sts) {
			this.sts = sts;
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
		// A bare Body here is the field, not the class, because Java resolves a variable before a
		// type name in an expression.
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
