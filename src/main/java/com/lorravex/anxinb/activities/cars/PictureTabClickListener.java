/*
 * When its tab is clicked, switches the picture pager to the page this listener was built for.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

class PictureTabClickListener implements View.OnClickListener {

    final  PicturesActivity2 activity;
    /**
     * The page index is fixed when the listener is constructed.
     */
    final int position;

    PictureTabClickListener(PicturesActivity2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.picPager.setCurrentItem(position);
    }
}
