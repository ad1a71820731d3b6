/*
 * When clicks are enabled, sets the rating to the clicked star's child index plus one (the third
 * child gives three), redraws the stars and notifies the rating listener with the bound object.
 */
package com.lorravex.anxinb.views;

import android.view.View;

class RatingBarClickListener implements View.OnClickListener {
    final RatingBarView ratingBar;

    RatingBarClickListener(RatingBarView ratingBarView) {
        ratingBar = ratingBarView;
    }

    @Override
    public void onClick(View view) {
        if (ratingBar.clickEnabled) {
            ratingBar.starCount = ratingBar.indexOfChild(view) + 1;
            ratingBar.setStar(ratingBar.starCount, true);
            if (ratingBar.onRatingListener != null) {
                ratingBar.onRatingListener.onRatingSelected(ratingBar.bindObject, ratingBar.starCount);
            }
        }
    }
}
