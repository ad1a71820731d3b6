/*
 * Holds the logo, name and description views of one product row.
 */
package com.lorravex.anxinb.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
	final ProductAdapter adapter;
	
	ImageView logoView;
	TextView nameView;
	TextView descView;
	ProductViewHolder(ProductAdapter adapter) {
		this.adapter = adapter;
	}
}
