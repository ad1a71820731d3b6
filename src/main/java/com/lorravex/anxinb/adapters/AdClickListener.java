/*
 * Opens an ad's target page when its image is tapped, reading the URL from the view's tag and
 * appending the literal suffix "flagAds" before handing it on.
 */
package com.lorravex.anxinb.adapters;

import android.text.TextUtils;
import android.view.View;

class AdClickListener implements View.OnClickListener {

    final AdPagerAdapter parent;

    AdClickListener(AdPagerAdapter adPagerAdapter) {
        this.parent = adPagerAdapter;
    }

    @Override
    public void onClick(View v) {
        String url = (String) v.getTag();
        url = TextUtils.concat(url, "flagAds").toString();
        parent.webInterface.openPageInNewActivity(url);
    }
}
