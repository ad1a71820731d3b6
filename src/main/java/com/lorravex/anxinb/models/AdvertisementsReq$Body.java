package com.lorravex.anxinb.models;

/**
 * Has no fields, so the request body carries no parameters.
 */
public class AdvertisementsReq$Body {
	
}
