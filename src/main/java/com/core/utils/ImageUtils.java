/*
 * Process-wide wrapper that shows network images in ImageViews through one shared Universal Image
 * Loader.
 */
package com.core.utils;

import android.content.Context;
import android.widget.ImageView;

import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 网络图片加载（交给 Universal Image Loader）
 */
public class ImageUtils {

	/**
	 * Created on the first getInstance call and reused for the rest of the process.
	 */
	private static ImageUtils instance;
	private final ImageLoader imageLoader;

	private ImageUtils(Context context) {
		imageLoader = ToolImage.initImageLoader(context);
	}

	/**
	 * Holds only the application context, so the singleton never keeps a caller's activity alive.
	 * Synchronized so two first calls build one instance.
	 */
	public static synchronized ImageUtils getInstance(Context context) {
		if (instance == null) {
			instance = new ImageUtils(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Loading and display are left to the image loader, which ToolImage configured.
	 */
	public void setImage(ImageView imageView, String url) {
		imageLoader.displayImage(url, imageView);
	}
}
