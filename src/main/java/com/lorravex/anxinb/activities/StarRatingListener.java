/*
 * Keeps Activity_advice's rating from settling at zero: when a selection reports 0 stars, the
 * rating bar is set back to one star.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.views.RatingChangeListener;

class StarRatingListener implements RatingChangeListener {
	final Activity_advice activity;

	StarRatingListener(final Activity_advice activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingSelected(Object sender, int selectedRating) {
		if (selectedRating == 0) {
			activity.ratingBar.setStarCount(1);
		}
	}
}
