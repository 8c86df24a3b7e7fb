/*
 * Sets up the Universal Image Loader singleton and builds display options for it. initImageLoader
 * must run before images are loaded, and getFadeOptions builds a fresh placeholder and caching
 * setup on each call.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 旧版图片加载（Universal Image Loader）
 */
public class ToolImage {

    /**
     * 初始化并返回ImageLoader（只初始化一次）
     */
    public static ImageLoader initImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Repeated calls keep the first configuration, because init runs only while the singleton
        // is uninitialized.
        if (!imageLoader.isInited()) {
            // The application context keeps the singleton from holding an Activity. Three loader
            // threads run, and the memory cache keeps one decoded size per URI.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .threadPoolSize(3)
                    .denyCacheImageMultipleSizesInMemory()
                    .build();
            imageLoader.init(config);
        }
        return imageLoader;
    }

    /**
     * 淡入显示：加载中、地址为空、加载失败时分别显示的图片
     */
    public static DisplayImageOptions getFadeOptions(int loadingImage, int emptyUrlImage, int failImage) {
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so transparent images lose
        // transparency. Images fade in over 300 ms and are cached both in memory and on disk.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage)
                .showImageForEmptyUri(emptyUrlImage)
                .showImageOnFail(failImage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }
}
