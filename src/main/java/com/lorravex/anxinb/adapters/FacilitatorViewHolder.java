/*
 * Holds the views of one facilitator row; FacilitatorAdapter assigns every field on each bind.
 */
package com.lorravex.anxinb.adapters;

import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

class FacilitatorViewHolder {
	final FacilitatorAdapter adapter;
	
	TextView nameView;
	RatingBar ratingBar;
	TextView addressView;
	TextView telephoneView;
	TextView hoursView;
	TextView distanceView;
	Button goButton;
	Button chooseButton;
	
	FacilitatorViewHolder(FacilitatorAdapter adapter) {
		this.adapter = adapter;
	}
}
