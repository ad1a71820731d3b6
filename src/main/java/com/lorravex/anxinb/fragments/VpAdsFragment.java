/*
 * Shows a marketing carousel with one indicator button per ad. onActivityCreated requests the ad
 * list, and AdsResponseListener passes a successful list to setupAds. setupAds builds the pager
 * and indicators and posts the first auto-scroll message. AdsHandler then moves one page every
 * five seconds and posts the next message only while visible is true; onDestroy and
 * onHiddenChanged(true) set it to false.
 */
package com.lorravex.anxinb.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.adapters.AdPagerAdapter;
import com.lorravex.anxinb.models.AdvertisementsReq;
import com.lorravex.anxinb.models.AdvertisementsRsp;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.FixedSpeedScroller;
import com.md.apic.R;

import java.util.List;

/**
 * Layout inflated for this fragment; fields marked with FieldBinding are filled from the view ids
 * given in "id".
 */
@TypeBinding(layout = R.layout.fragment_vp_ads)
public class VpAdsFragment extends MyFragment {
    /**
     * Log tag that AdsResponseListener uses for replies that are not successful.
     */
    final String TAG = "VpAdsFragment";
    @FieldBinding(id = R.id.vp_ads, label = "营销view")
    ViewPager viewPager;
    @FieldBinding(id = R.id.rg_ads, label = "营销指示器")
    RadioGroup indicatorGroup;
    /**
     * Number of ads, set by initPager; setupAds creates that many indicator buttons.
     */
    int pageCount;
    private AdPagerAdapter adapter;
    /**
     * Read by AdsHandler before each repost; once it is false, the chain ends after the current
     * message.
     */
    boolean visible = true;

    final void setupAds(List<AdvertisementsRsp.Body.AdvertisementsEntity> adsList) {
        initPager(adsList);
        RadioButton rb;
        for (int i = 0; i < pageCount; i++) {
            rb = (RadioButton) CommonUtils.inflateView(mActivity, R.layout.guide_line);
            indicatorGroup.addView(rb);
        }
        // Clicks the first indicator so it starts selected; child 0 exists only if the list held
        // at least one ad.
        indicatorGroup.getChildAt(0).performClick();
        viewPager.setOnPageChangeListener(new AdsPageChangeListener(this));
        // Starts the five-second chain that AdsHandler keeps reposting.
        autoScrollHandler.sendEmptyMessageDelayed(0, 5000);
    }

    private void initPager(List<AdvertisementsRsp.Body.AdvertisementsEntity> adsList) {
        pageCount = adsList.size();
        adapter = new AdPagerAdapter(mActivity, adsList);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.viewpager_item_magin));
        viewPager.setAdapter(adapter);
        new FixedSpeedScroller(mActivity).attachToViewPager(viewPager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AdvertisementsReq req = new AdvertisementsReq();
        req.setHead(new AdvertisementsReq.Head());
        req.setBody(new AdvertisementsReq.Body());
        new RequestTask(getActivity(), ApiType.ADVERTISEMENT, req, new AdsResponseListener(this)).execute(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        visible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            visible = false;
        } else {
            // Showing the fragment again sets the flag but posts no message, so auto-scroll
            // continues only if a message is still pending.
            visible = true;
        }
    }

    /**
     * Built by a field initializer using the no-argument Handler constructor, so it uses the
     * looper of the thread that creates the fragment.
     */
    Handler autoScrollHandler = new AdsHandler(this);
}
