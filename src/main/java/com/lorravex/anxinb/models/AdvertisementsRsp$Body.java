package com.lorravex.anxinb.models;

import java.util.List;

public class AdvertisementsRsp$Body {
	/**
	 * Null until set; readers must cope with both null and an empty list.
	 */
	private  List<AdvertisementsRsp$Body$AdvertisementsEntity> advertisements ;

	public List<AdvertisementsRsp$Body$AdvertisementsEntity> getAdvertisements() {
		return advertisements;
	}

	public void setAdvertisements(
			List<AdvertisementsRsp$Body$AdvertisementsEntity> advertisements) {
		this.advertisements = advertisements;
	}
	
	
}
