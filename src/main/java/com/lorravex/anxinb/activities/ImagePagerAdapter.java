/*
 * ViewPager adapter that shows one zoomable image per file path, decoding each bitmap from disk
 * when its page is created. The page view itself serves as the key object, so isViewFromObject
 * compares by equality and destroyItem removes that same view from the container.
 */
package com.lorravex.anxinb.activities;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorravex.anxinb.views.ZoomImageView;

import java.util.List;

class ImagePagerAdapter extends PagerAdapter {

    private Context context;

    /**
     * Stored by reference, so changes to the caller's list change getCount; the pager must then be
     * told through notifyDataSetChanged.
     */
    private List<String> imagePaths;

    public ImagePagerAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView imageView = new ZoomImageView(this.context);

        // The file is decoded on the calling thread at full resolution every time the page is
        // instantiated; decodeFile returns null for a path it cannot decode.
        imageView.setImageBitmap(BitmapFactory.decodeFile(this.imagePaths.get(position)));
        container.addView(imageView, 0);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

}
