/*
 * Loads an image into an ImageView in one of two ways: by asking the image host for a resized copy
 * through URL query parameters, or by decoding the image locally at the view's measured size.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hh.DG11.R;

/**
 * 设置图片宽高比
 */
public class ImageUrlUtils {

    /**
     * 设置图片宽高比
     */
    public static void adaptive(Context context, final String url, final ImageView view) {
        // url must be non-null. Only URLs containing "glb.clouddn.com" take the URL-resize path.
        if (url.contains("glb.clouddn.com")) {
            cropUrl(context, url, view);
        } else {
            cropBitmap(context, url, view);
        }
    }

    // 按控件宽高加载图片
    public static void cropBitmap(Context context, final String url, final ImageView imageView) {
        final int width = imageView.getWidth();
        final int height = imageView.getHeight();
        // Before layout the view reports a size of 0, and the method returns without starting a
        // load, so it must run after the view is measured.
        if (width <= 0 || height <= 0) {
            return;
        }
        GlideApp.with(context).asBitmap().load(url)
                .placeholder(R.drawable.default_drawing).error(R.drawable.default_drawing)
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 七牛云 Url 拼接缩略图
     */
    public static void cropUrl(Context context, final String url, final ImageView view) {
        String newUrl = resize(url, view);
        GlideApp.with(context).load(newUrl).dontAnimate()
                .placeholder(R.drawable.default_drawing).error(R.drawable.default_drawing)
                .into(view);
    }

    /**
     * 裁剪图片，后台相关的辅助方法
     */
    public static String resize(final String url, final View view) {
        // Only URLs containing "image.shop.example" are changed; any other URL is returned as
        // given.
        final StringBuilder builder = new StringBuilder(url);
        if (url.contains("image.shop.example")) {
            if (url.contains("imageMogr2/")) {
                // A URL already ending in "?" gets the parameters appended directly; otherwise "?"
                // is added first. So "imageMogr2/" URLs end in "?/thumbnail/300/300" and others
                // end in "?imageView2/3/w/300/h/300".
                if (url.endsWith("?")) {
                    builder.append("/thumbnail/300/300");
                } else {
                    builder.append("?/thumbnail/300/300");
                }
            } else {
                if (url.endsWith("?")) {
                    builder.append("imageView2/3/w/300/h/300");
                } else {
                    builder.append("?imageView2/3/w/300/h/300");
                }
            }
        }
        return builder.toString();
    }

    public static String resizeWH(final String url, final int width, final int height) {
        // Always adds "?" before the parameters; width 200 and height 100 append
        // "?imageView2/1/w/200/h/100/format/jpg".
        return new StringBuilder(url).append("?imageView2/1/w/").append(width).append("/h/").append(height).append("/format/jpg").toString();
    }


}
