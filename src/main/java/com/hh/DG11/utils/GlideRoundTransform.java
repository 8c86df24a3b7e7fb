/*
 * A Glide transformation that first center-crops to the requested size through CenterCrop, then
 * redraws the result with rounded corners through a BitmapShader. The radius is kept in pixels,
 * and its rounded value is part of getId, which feeds both the disk cache key and hashCode.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * Glide 图片加载圆角处理
 *
 */
public class GlideRoundTransform extends CenterCrop {
    /**
     * Static, so it is shared by all instances and each constructor overwrites it.
     */
    private static float radius = 10f;

    public GlideRoundTransform(Context context) {
        this(context, 10);
    }

    public GlideRoundTransform(Context context, int dp) {
        // The dp argument is converted to pixels before storing; the one-argument constructor
        // passes 10.
        radius = Dp2PxUtils.dip2px(context, dp);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled ARGB_8888 bitmap of the source size when one is available, and allocates
        // a new one otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP on both axes only matters at the edges, since the rectangle drawn matches the
        // source size exactly.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping runs before rounding, so the corners are cut on the final outWidth by outHeight
        // image.
        toTransform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, toTransform);
    }

    /**
     * The class name and rounded radius are written to the cache key, so Glide's disk cache can
     * tell results with different radii apart.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    public String getId() {
        // The radius is rounded, so 27.5 px gives an id ending in "28".
        return getClass().getName() + Math.round(radius);
    }


}
