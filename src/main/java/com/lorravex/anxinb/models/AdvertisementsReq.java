package com.lorravex.anxinb.models;

public class AdvertisementsReq {
	/**
	 * Holds a Head and a Body; both are null until set.
	 */
	private AdvertisementsReq$Body Body;
	private AdvertisementsReq$Head Head;
	public AdvertisementsReq$Body getBody() {
		return Body;
	}
	public AdvertisementsReq$Head getHead() {
		return Head;
	}
	public void setBody(AdvertisementsReq$Body body) {
		Body = body;
	}
	public void setHead(AdvertisementsReq$Head head) {
		Head = head;
	}
}
