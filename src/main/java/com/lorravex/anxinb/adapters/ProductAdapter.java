/*
 * Binds Product items to rows of item_product. The row's view lookups are redone on every bind and
 * kept in a ProductViewHolder stored as the row's tag.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravex.anxinb.models.Product;
import com.lorravex.anxinb.utils.CommonUtils;
import com.md.apic.R;

/**
 * Product rows: getView looks up the logo, name and description views and fills them from the
 * product at that position.
 */
public class ProductAdapter extends ListBaseAdapter<Product> {
	public ProductAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(context,
					R.layout.item_product);
			holder = new ProductViewHolder(this);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		holder.logoView = (ImageView) convertView.findViewById(R.id.pro_logo);
		holder.nameView = (TextView) convertView.findViewById(R.id.pro_name);
		holder.descView = (TextView) convertView.findViewById(R.id.pro_dec);
		Product product = items.get(position);
		// getLogoId must return a drawable resource id, since setImageResource loads the image
		// from it.
		holder.logoView.setImageResource(product.getLogoId());
		holder.nameView.setText(product.getName());
		holder.descView.setText(product.getDec());
		return convertView;
	}
}
