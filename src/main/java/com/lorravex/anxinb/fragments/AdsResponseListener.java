/*
 * Receives the advertisement reply for VpAdsFragment. A reply whose head code is "1" passes its ad
 * list to setupAds, which builds the carousel and starts auto-scroll. Any other code only logs the
 * head's description under the fragment's TAG.
 */
package com.lorravex.anxinb.fragments;

import android.support.annotation.NonNull;

import com.lorravex.anxinb.models.AdvertisementsRsp;
import com.lorravex.anxinb.network.DefaultResponseListener;
import com.lorravex.anxinb.utils.LogUtil;

import java.util.List;

class AdsResponseListener extends DefaultResponseListener {
    final VpAdsFragment fragment;
    AdsResponseListener(VpAdsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public Class<?> getJsonEntityClass() {
        // onResponse casts its argument to this class, so the two must stay the same.
        return AdvertisementsRsp.class;
    }

    @Override
    public void onResponse(@NonNull Object object) {
        AdvertisementsRsp rsp = (AdvertisementsRsp) object;
        AdvertisementsRsp.Head head = rsp.getHead();
        if (head.getRspCode().equals("1")) {
            List<AdvertisementsRsp.Body.AdvertisementsEntity> adsList = rsp.getBody().getAdvertisements();
            fragment.setupAds(adsList);
        } else {
            LogUtil.error(fragment.TAG, head.getRepDes());
        }
    }
}
