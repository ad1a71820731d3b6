/*
 * Feeds an image pager from a list of ads. Each page is a fresh ImageView whose tag holds the ad's
 * target URL and whose click listener opens that URL through the shared web interface. The page
 * count is inflated so the pager can keep scrolling, and positions wrap back onto the list.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorravex.anxinb.models.AdvertisementsRsp;
import com.lorravex.anxinb.utils.ImageLoaderHelper;
import com.lorravex.anxinb.web.WebAppInterface;
import com.md.apic.R;

import java.util.List;

/**
 * 广告ViewPager的adapter
 */
public class AdPagerAdapter extends PagerAdapter {

    private Context context;
    private List<AdvertisementsRsp.Body.AdvertisementsEntity> ads;
    /**
     * Package-visible so AdClickListener can reach it through its parent reference.
     */
    WebAppInterface webInterface;

    public AdPagerAdapter(Context context, List<AdvertisementsRsp.Body.AdvertisementsEntity> ads) {
        this.ads = ads;
        this.context = context;
        webInterface = new WebAppInterface(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Ten thousand virtual pages per ad, so 3 ads give 30000 pages. An empty list gives 0, so
        // instantiateItem never runs.
        return ads.size() * 10000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Wraps the virtual position onto the real list: with 3 ads, page 7 shows ads.get(1).
        AdvertisementsRsp.Body.AdvertisementsEntity ad = ads.get(position % ads.size());

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(container.getLayoutParams());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setTag(ad.getToUrl());

        container.addView(imageView, 0);

        ImageLoaderHelper.displayImage(ad.getImageUrl(),
                imageView,
                R.drawable.pic_ads_default,
                R.drawable.pic_ads_default);

        imageView.setOnClickListener(new AdClickListener(this));

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

}
