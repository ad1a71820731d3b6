package com.lorravex.anxinb.views;

/**
 * Receives the object bound to a RatingBarView and the 1-based star count that was clicked.
 */
public interface RatingChangeListener {
    /**
     * Called when a star is clicked.
     *
     * @param object the object bound to the rating bar
     * @param rating the selected rating
     */
    void onRatingSelected(Object object, int rating);
}
