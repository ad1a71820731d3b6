/*
 * Builds the star row once in the constructor from XML attributes and gives each star ImageView
 * its own RatingBarClickListener. setStar repaints every star as filled or empty from a count and
 * can play a pop on the last filled star. setStarCount stores the count in starCount and repaints
 * without the pop.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorravex.anxinb.StyleableIds;

/**
 * A row of star images (attribute starCount stars, default 5, each starImageSize big with
 * starMargin between them). Tapping a star selects it and the ones before it and tells the rating
 * listener.
 */
public class RatingBarView extends LinearLayout {

    boolean clickEnabled = true;
    /** Stars selected, 1-based. */
    int starCount;
    RatingChangeListener onRatingListener;
    Object bindObject;
    private int starEmpty;
    private int starFill;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.RatingBarView);
        // getDimension's default is taken as pixels, so an unset size gives 20 pixels.
        int size = Math.round(a.getDimension(StyleableIds.RatingBarView_starImageSize, 20));
        int margin = Math.round(a.getDimension(StyleableIds.RatingBarView_starMargin, 0));
        int stars = a.getInteger(StyleableIds.RatingBarView_starCount, 5);
        starEmpty = a.getResourceId(StyleableIds.RatingBarView_starEmpty, 0);
        starFill = a.getResourceId(StyleableIds.RatingBarView_starFill, 0);
        a.recycle();
        for (int i = 0; i < stars; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            // The margin goes between stars only; the last star has none, so the row ends flush.
            lp.rightMargin = i < stars - 1 ? margin : 0;
            // Every star starts empty, matching starCount's start value of 0.
            star.setImageResource(starEmpty);
            // Each star gets its own listener instance, built with this view.
            star.setOnClickListener(new RatingBarClickListener(this));
            addView(star, lp);
        }
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        setStar(starCount, false);
    }

    public void setOnRatingListener(RatingChangeListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    /**
     * Fills the first count stars and empties the rest; animate gives the last filled star a short
     * pop.
     */
    public void setStar(int count, boolean animate) {
        // Clamps to the number of stars: 7 with five stars fills five, and a negative count fills
        // none.
        count = Math.max(0, Math.min(count, getChildCount()));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count ? starFill : starEmpty);
        }
        // With count 3 the pop runs on child 2, the third star. A count of 0 has no star to
        // animate.
        if (animate && count > 0) {
            // Scales from 80% to full size around the star's centre over 200 ms.
            ScaleAnimation pop = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pop.setDuration(200);
            getChildAt(count - 1).startAnimation(pop);
        }
    }
}
