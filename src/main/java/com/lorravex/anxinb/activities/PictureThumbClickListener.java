/*
 * Thumbnail click handler that moves PicturesActivity's pager to the page index fixed when this
 * listener was created.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

class PictureThumbClickListener implements View.OnClickListener {

    final PicturesActivity activity;

    final int position;

    PictureThumbClickListener(PicturesActivity c, int position) {
        activity = c;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.picPager.setCurrentItem(position);
    }

}
