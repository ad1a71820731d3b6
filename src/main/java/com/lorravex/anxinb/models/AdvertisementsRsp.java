package com.lorravex.anxinb.models;

/**
 * Pairs a status Head with a Body that holds the advertisement list.
 */
public class AdvertisementsRsp {
	private AdvertisementsRsp$Body Body;
	private AdvertisementsRsp$Head Head;
	public AdvertisementsRsp$Body getBody() {
		return Body;
	}
	public AdvertisementsRsp$Head getHead() {
		return Head;
	}
	public void setBody(AdvertisementsRsp$Body body) {
		Body = body;
	}
	public void setHead(AdvertisementsRsp$Head head) {
		Head = head;
	}
	
	
}
