/*
 * A pull-to-refresh header whose inner layout starts at zero height and is grown by
 * setVisiableHeight, with bottom gravity so the hint row appears from below as it opens. setState
 * moves between normal, ready and loading: loading hides the arrow and shows the progress bar,
 * ready flips the arrow up, and normal flips it back down when coming from ready. The current
 * state is kept, so a repeated call with the same state returns at once and does not restart the
 * arrow animation.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.md.apic.R;

public class ListHeaderView extends LinearLayout {
	private LinearLayout headerLayout;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintText;
	
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	
	/**
	 * Duration in milliseconds of each 180-degree arrow flip.
	 */
	private final int rotateDuration = 180;
	
	public static final int HINT_STATE_NORMAL = 0;
	
	public static final int HINT_STATE_READY = 1;
	
	public static final int HINT_STATE_LOADING = 2;
	private int state = HINT_STATE_NORMAL;
	
	public ListHeaderView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// A zero height keeps the header hidden until it is pulled.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.listview_header, null);
		addView(headerLayout, params);
		// The content is revealed from the bottom edge as the height grows.
		setGravity(Gravity.BOTTOM);
		arrowView = (ImageView) findViewById(R.id.listview_header_arrow);
		hintText = (TextView) findViewById(R.id.listview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.listview_header_progressbar);
		// Both rotations pivot on the arrow's center, and fillAfter holds the end angle, so the
		// arrow stays pointing up after rotateUp until rotateDown turns it back.
		this.rotateUpAnimation = new RotateAnimation(0.0F, -180.0F,
				RotateAnimation.RELATIVE_TO_SELF, 0.5F,
				RotateAnimation.RELATIVE_TO_SELF, 0.5F);
		rotateUpAnimation.setDuration(rotateDuration);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F,
				RotateAnimation.RELATIVE_TO_SELF, 0.5F,
				RotateAnimation.RELATIVE_TO_SELF, 0.5F);
		rotateDownAnimation.setDuration(rotateDuration);
		rotateDownAnimation.setFillAfter(true);
	}

	/**
	 * Returns the layout-param height, the value last set by setVisiableHeight, not a measured
	 * height.
	 */
	public int getVisiableHeight() {
		return headerLayout.getLayoutParams().height;
	}

	/**
	 * 设置HeaderView加载状态
	 * @param newState
	 */
	public void setState(int newState) {
		if (newState == state)
			return;
		if (newState == HINT_STATE_LOADING) {
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		switch (newState) {
		case HINT_STATE_NORMAL:
			if (state == HINT_STATE_READY)
				arrowView.startAnimation(rotateDownAnimation);
			// Coming from loading, any held rotation is cleared so the arrow shows at its
			// unrotated angle.
			if (state == HINT_STATE_LOADING)
				arrowView.clearAnimation();
			hintText.setText(R.string.listview_header_hint_normal);
			break;
		case HINT_STATE_READY:
			if (state != HINT_STATE_READY) {
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUpAnimation);
				hintText.setText(R.string.listview_header_hint_ready);
			}
			break;
		case HINT_STATE_LOADING:
			hintText.setText(R.string.listview_header_hint_loading);
			break;
		}
		state = newState;
	}

	public void setVisiableHeight(int height) {
		// Negative heights clamp to zero, e.g. -15 becomes 0, which keeps the header closed.
		if (height < 0)
			height = 0;
		LayoutParams params = (LayoutParams) headerLayout
				.getLayoutParams();
		params.height = height;
		headerLayout.setLayoutParams(params);
	}

}
