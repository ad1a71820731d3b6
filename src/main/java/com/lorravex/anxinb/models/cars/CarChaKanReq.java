/*
 * Car survey submission request: a common head and a body that names the case by registNo and
 * lists its images. Each CarImageInfo describes one image by id, type, name, URL and description,
 * plus two dispatch flags. All three classes are set through setters only.
 */
package com.lorravex.anxinb.models.cars;

import com.lorravex.anxinb.models.CommonHead;

import java.util.List;

/**
 * 车险自助查勘资料提交请求
 */
public class CarChaKanReq {

	private Head Head;
	private Body Body;

	public void setHead(Head head) {
		Head = head;
	}

	public void setBody(Body body) {
		Body = body;
	}

	public static class Head extends CommonHead {
	}

	public static class Body {

		private String registNo;
		private String imagePhotoAddr;
		private String custOrg;
		/**
		 * Stays null until setImageInfo is called; the setter stores the list itself, so later
		 * changes the caller makes to it show up in the request.
		 */
		private List<CarImageInfo> imageInfo;

		public void setRegistNo(String registNo) {
			this.registNo = registNo;
		}

		public void setImagePhotoAddr(String imagePhotoAddr) {
			this.imagePhotoAddr = imagePhotoAddr;
		}

		public void setCustOrg(String custOrg) {
			this.custOrg = custOrg;
		}

		public void setImageInfo(List<CarImageInfo> imageInfo) {
			this.imageInfo = imageInfo;
		}
	}

	public static class CarImageInfo {

		private String imageId;
		private String imageType;
		private String cliaimType;
		private String imageName;
		private String imageUrl;
		private String imageDesc;
		/**
		 * dispatchFlag and dispatchFlag_small are separate strings, each set on its own.
		 */
		private String dispatchFlag;
		private String dispatchFlag_small;

		public void setImageId(String imageId) {
			this.imageId = imageId;
		}

		public void setImageType(String imageType) {
			this.imageType = imageType;
		}

		public void setCliaimType(String cliaimType) {
			this.cliaimType = cliaimType;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setImageDesc(String imageDesc) {
			this.imageDesc = imageDesc;
		}

		public void setDispatchFlag(String dispatchFlag) {
			this.dispatchFlag = dispatchFlag;
		}

		public void setDispatchFlag_small(String dispatchFlag_small) {
			this.dispatchFlag_small = dispatchFlag_small;
		}
	}
}
