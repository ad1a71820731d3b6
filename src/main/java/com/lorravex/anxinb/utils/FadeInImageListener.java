/*
 * Fades an image in the first time a given URI finishes loading and shows it without animation
 * after that. Every fade-in URI is kept in a static synchronized list that all instances share.
 */
package com.lorravex.anxinb.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends SimpleImageLoadingListener {

    //保存已经显示过的图片URL
    static final List<String> displayedImageUris =
            Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        // After a failed load no bitmap is present and the URI is not recorded, so a later
        // successful load still fades in.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            // This is a linear scan over every URI recorded so far.
            boolean firstDisplay = !displayedImageUris.contains(imageUri);
            if (firstDisplay) {
                // Fades the image in over 200 milliseconds.
                FadeInBitmapDisplayer.animate(imageView, 200);
                displayedImageUris.add(imageUri);
            }
        }
    }
}
