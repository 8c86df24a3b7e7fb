/*
 * Static helpers that load images through Glide into ImageViews or callbacks. Most use the shared
 * default_drawing placeholder and error image, with a fit-center, circle or rounded-corner
 * transform. Some start from the application context, so those loads follow the application
 * lifecycle instead of an Activity's. As an AppGlideModule marked @GlideModule, the class also
 * replaces the GlideUrl network loader, so remote images are fetched through ProgressManager's
 * OkHttpClient, and it lets Glide's annotation processor generate the GlideApp class.
 */
package com.hh.DG11.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.library.glide.progress.ProgressManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hh.DG11.R;

import java.io.InputStream;

/**
 * desc：Glide加载帮助类
 **/

@GlideModule
public class GlideUtils extends AppGlideModule {
    /* 加载图片，ImageView大小进行调整 */
    public static void loadImage(Context context, Object imgUrl, ImageView iv) {
        // Starting from the application context means the load is not cancelled when an Activity
        // stops.
        Glide.with(context.getApplicationContext())
                .load(imgUrl)
                .apply(new RequestOptions().fitCenter())
                .placeholder(R.drawable.default_drawing)
                .error(R.drawable.default_drawing)
                .into(iv);
    }

    /* 加载图片，ImageView大小进行调整 */
    public static void loadImage(int Drawable, Context context, Object imgUrl, ImageView iv) {
        // Drawable is a resource id here, used for both the placeholder and the error image.
        Glide.with(context.getApplicationContext())
                .load(imgUrl)
                .apply(new RequestOptions().fitCenter())
                .placeholder(Drawable)
                .error(Drawable)
                .into(iv);
    }

    /* 加载图片，不做任何显示处理，正常加载显示 */
    @SuppressLint("CheckResult")
    public static void loadImageNoPlaceholder(Context context, Object imgUrl, ImageView iv) {
        // No placeholder, error image or scaling option is set, so the view keeps Glide's
        // defaults.
        Glide.with(context.getApplicationContext()).load(imgUrl).into(iv);
    }

    /* 加载原尺寸图片，使用RGB_565格式 */
    @SuppressLint("CheckResult")
    public static void loadHDImage(Context context, String imgUrl, ImageView iv) {
        // This request is tied to the given context rather than the application. RGB_565 uses 2
        // bytes per pixel against 4 for ARGB_8888, and SIZE_ORIGINAL skips downsampling to the
        // view, so a 1000 by 2000 image takes about 4 MB instead of 8 MB.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(imgUrl)
                .format(DecodeFormat.PREFER_RGB_565);
        requestBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(iv);
    }

    @SuppressLint("CheckResult")
    /* 加载圆形图片 */
    public static void loadCircleCrop(Context context, Object imgUrl, ImageView iv) {
        // circleCrop crops to the smaller side and masks a circle, so the corners outside the
        // circle stay transparent.
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions().circleCrop())
                .placeholder(R.drawable.default_drawing)
                .error(R.drawable.default_drawing)
                .into(iv);
    }

    /**
     * Receives the decoded width and height in pixels.
     */
    public interface OnImageWidthHeigthCallBack {
        void backWH(int width, int heigth);
    }

    /**
     * 根据Glide加载返回图片的宽度 高度
     *
     * @param context  Activity
     * @param imageUrl 图片路径
     */
    public static void getWidthHeigthByGlide(Context context, Object imageUrl, final OnImageWidthHeigthCallBack callBack) {
        // The memory cache is skipped, so the bitmap is decoded anew. The no-argument CustomTarget
        // asks for the original size, so the callback reports the image's own pixel size. It runs
        // only on success; nothing is reported when loading fails.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .skipMemoryCache(true)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int heigth = resource.getHeight();
                        callBack.backWH(width, heigth);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    public interface OnImageBitmapCallBack {
        void backBitmap(Bitmap bitmap);
    }

    public static void getBitmapByGlide(Context context, Object imageUrl, final OnImageBitmapCallBack callBack) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .skipMemoryCache(true)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is passed on only when a callback was given, and, as with the
                        // size lookup, nothing is reported on failure.
                        if (callBack != null)
                            callBack.backBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    // 使用OkHttp加载网络图片
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Replaces, rather than adds to, Glide's default GlideUrl loader, so every network image
        // load in the app goes through the ProgressManager client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient()));
    }


    /**
     * Rounds all four corners by 4 dp through RoundedCorners, with no separate crop step.
     */
    public static void loadCornersCrop6(Context mContext, Object imgageUrl, final ImageView imageView) {
        RequestOptions opts = new RequestOptions().error(R.drawable.default_drawing).placeholder(R.drawable.default_drawing)
                .transform(new MultiTransformation<Bitmap>(new RoundedCorners(Dp2PxUtils.dip2px(mContext, 4))));
        Glide.with(mContext.getApplicationContext()).load(imgageUrl).apply(opts).into(imageView);
    }

    /**
     * corner needs at least four values or the indexing throws. The flags are handed in order to
     * CornerTransform.setExceptCorners with a 10 dp radius, and this load uses the given context,
     * not the application context.
     */
    public static void loadRoundedCornersCrop(Context mContext, Object imgageUrl, final ImageView imageView, boolean... corner) {
        int i = Dp2PxUtils.dip2px(mContext, 10);
        CornerTransform cornerTransform = new CornerTransform(mContext, i);
        //设置圆角图片
        cornerTransform.setExceptCorners(corner[0], corner[1], corner[2], corner[3]);
        //设置图片圆角角度
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_drawing)
                .error(R.drawable.default_drawing)
                .transform(cornerTransform);
        Glide.with(mContext).load(imgageUrl).apply(options).into(imageView);
    }

    /**
     * Same as loadRoundedCornersCrop, except the radius is 8 dp.
     */
    public static void loadRoundedCornersCrop8(Context mContext, Object imgageUrl, final ImageView imageView, boolean... corner) {
        int i = Dp2PxUtils.dip2px(mContext, 8);
        CornerTransform cornerTransform = new CornerTransform(mContext, i);
        //设置圆角图片
        cornerTransform.setExceptCorners(corner[0], corner[1], corner[2], corner[3]);
        //设置图片圆角角度
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_drawing)
                .error(R.drawable.default_drawing)
                .transform(cornerTransform);
        Glide.with(mContext).load(imgageUrl).apply(options).into(imageView);
    }

    /**
     * Passes true for all four flags with a 5 dp radius, so the caller supplies no corner
     * arguments.
     */
    public static void loadCornersCrop5(Context mContext, Object imgageUrl, final ImageView imageView) {
        int i = Dp2PxUtils.dip2px(mContext, 5);
        CornerTransform cornerTransform = new CornerTransform(mContext, i);
        //设置圆角图片
        cornerTransform.setExceptCorners(true, true, true, true);
        //设置图片圆角角度
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_drawing)
                .error(R.drawable.default_drawing)
                .transform(cornerTransform);
        Glide.with(mContext).load(imgageUrl).apply(options).into(imageView);
    }

    /**
     * Same as loadCornersCrop6, but with a 10 dp radius.
     */
    public static void loadCornersCrop(Context mContext, Object imgageUrl, final ImageView imageView) {
        RequestOptions opts = new RequestOptions().placeholder(R.drawable.default_drawing).error(R.drawable.default_drawing)
                .transform(new MultiTransformation<Bitmap>(new RoundedCorners(Dp2PxUtils.dip2px(mContext, 10))));
        Glide.with(mContext.getApplicationContext()).load(imgageUrl).apply(opts).into(imageView);
    }


    /**
     * 加载缩略图
     */
    public static void loadThumbnailImage(Context mContext, Object imgageUrl, final ImageView iv) {
        // thumbnail(0.5f) first loads the same source at half the target size, for example 300 by
        // 200 for a 600 by 400 view, and shows it until the full image is ready.
        Glide.with(mContext.getApplicationContext())
                .load(imgageUrl)
                .apply(new RequestOptions().fitCenter())
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_drawing)
                .error(R.drawable.default_drawing)
                .into(iv);
    }

    /* 加载GIF图片 */
    public static void loadAsGif(Context context, String imgUrl, ImageView iv) {
        // Decodes as an animated GIF with no placeholder or error image, so a source that is not a
        // GIF fails to load.
        Glide.with(context.getApplicationContext())
                .asGif()
                .load(imgUrl)
                .into(iv);
    }

    /* 加载GIF图片 */
    public static void loadAsGif(Context context, int imgurl, ImageView iv) {
        // Same as the string overload, but for a resource id.
        Glide.with(context.getApplicationContext())
                .asGif()
                .load(imgurl)
                .into(iv);
    }


}
