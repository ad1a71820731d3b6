/*
 * Configures the Universal Image Loader singleton and shows images in ImageViews with caching in
 * memory and on disk, a placeholder while the image loads, and one fallback image for an empty URI
 * or a failed load. Each display is handed a FadeInImageListener, so an image fades in only the
 * first time its URI is shown.
 */
package com.lorravex.anxinb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageLoaderHelper {

	

    /**
     * Thread priority is set two steps below normal, disk cache files are named by the MD5 of
     * their URI, downloads go through ContextImageDownloader, and debug logs are enabled.
     */
    public static void initImageLoader(Context context) {
        // Must run once before displayImage. LIFO loads the most recent requests first. Memory
        // keeps one size per URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new ContextImageDownloader(context))
                 .writeDebugLogs()
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }
    
	
	/**
	 * placeholderResourceId is shown while the image loads, and resourceId serves both an empty
	 * URI and a failure; a corner radius of 0 keeps the corners square.
	 */
	public static void displayImage(String uri, ImageView imageView, int placeholderResourceId , int resourceId) {
		
		//  .cacheInMemory() ，设置下载的图片是否缓存在内存中
		// .cacheOnDisc() ，设置下载的图片是否缓存在SD卡中
	 
		
        DisplayImageOptions options = new DisplayImageOptions.Builder() 
          .showStubImage(placeholderResourceId )
          .showImageForEmptyUri(resourceId)
          .showImageOnFail(resourceId)
          .cacheInMemory(true) 
          .cacheOnDisc(true) 
          .displayer(new RoundedBitmapDisplayer(0))
          .build(); 

        // Every call gets a new listener, but the record of shown URIs is static, so each URI
        // fades in once across all calls and views.
        ImageLoader.getInstance().displayImage(uri, imageView,options,new FadeInImageListener());
    
        
	}
}
