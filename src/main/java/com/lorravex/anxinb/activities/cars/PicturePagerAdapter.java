/*
 * Pages through image files given by path. It builds a new zoomable image view for each page when
 * the pager asks for one and removes the view when the pager releases it.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorravex.anxinb.views.ZoomImageView;

import java.util.List;

class PicturePagerAdapter extends PagerAdapter {

	private Context context;
	private List<String> imagePaths;
	
	public PicturePagerAdapter(Context context, List<String> imagePaths) {
		this.context = context;
		this.imagePaths = imagePaths;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ZoomImageView imageView = new ZoomImageView(context);
		// The file is decoded at full size each time a page is created, and a path that cannot be
		// decoded gives a null bitmap.
		imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position)));
		container.addView(imageView, 0);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

}
