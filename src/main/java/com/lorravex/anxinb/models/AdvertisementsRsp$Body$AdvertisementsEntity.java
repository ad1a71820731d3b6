package com.lorravex.anxinb.models;

/**
 * 广告位情况
 */
public class AdvertisementsRsp$Body$AdvertisementsEntity {
	
	/**
	 * Both URLs are plain strings; nothing here checks their form.
	 */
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
