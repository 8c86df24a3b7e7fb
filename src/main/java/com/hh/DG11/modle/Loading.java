/*
 * Holds one guide-page Bitmap; the getter returns the same Bitmap object that was set.
 */
package com.hh.DG11.modle;

import android.graphics.Bitmap;

/**
 * 引导页图片
 */
public class Loading {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
