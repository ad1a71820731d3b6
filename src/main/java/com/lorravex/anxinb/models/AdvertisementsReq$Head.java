package com.lorravex.anxinb.models;

/**
 * Has no fields and, unlike BaoDDetailReq$Head, does not extend CommonHead.
 */
public class AdvertisementsReq$Head  {

}
