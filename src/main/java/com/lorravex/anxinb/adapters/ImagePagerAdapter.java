/*
 * Feeds a ViewPager one page per drawable resource id, building a plain ImageView for each page
 * when asked and removing it when the pager discards it.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImagePagerAdapter extends PagerAdapter {
	private int[] imageResIds;// 滚播消息图片数组
	private Context context;// 上下文

	public ImagePagerAdapter(Context context, int[] imageResIds) {
		this.imageResIds = imageResIds;
		this.context = context;
	}

	@Override
	public void destroyItem(ViewGroup container, final int position, Object object) {

		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// One page per id; an empty array gives a pager with no pages.
		return imageResIds.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {// view的展示
		ImageView imageView = new ImageView(context);
		// Set as background, so the drawable is stretched to the view's bounds.
		imageView.setBackgroundResource(imageResIds[position]);
		container.addView(imageView, 0);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page object, so identity matching is
		// enough.
		return view.equals(object);
	}

}
