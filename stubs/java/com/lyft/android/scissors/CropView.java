// Stand-in for scissors' CropView (not served): an image view with a centred viewport of the
// given width/height ratio; the image can be moved and pinch-zoomed but always covers the
// viewport, and crop() returns the part of the image inside the viewport.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class CropView extends AppCompatImageView {
    /** 输出图片的最长边上限 */
    private static final int MAX_OUTPUT = 2048;

    private final Matrix mMatrix = new Matrix();
    private final RectF mViewport = new RectF();
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private float mRatio = 1f;
    private float mLastX;
    private float mLastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(0x99000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xffffffff);
        mFramePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooming in has no upper limit here, unlike scissors, which caps the scale at a
                // configurable maximum.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
    }

    /** 视口的宽高比，例如0.78表示宽780高1000 */
    public void setViewportRatio(float ratio) {
        if (ratio > 0) {
            mRatio = ratio;
            reset();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /** 重新计算视口，并让图片按最小缩放铺满视口、居中 */
    private void reset() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float vw = w;
        float vh = vw / mRatio;
        if (vh > h) {
            vh = h;
            vw = vh * mRatio;
        }
        float left = getPaddingLeft() + (w - vw) / 2;
        float top = getPaddingTop() + (h - vh) / 2;
        mViewport.set(left, top, left + vw, top + vh);
        Drawable d = getDrawable();
        mMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float scale = Math.max(vw / d.getIntrinsicWidth(), vh / d.getIntrinsicHeight());
            mMatrix.postScale(scale, scale);
            mMatrix.postTranslate(mViewport.centerX() - d.getIntrinsicWidth() * scale / 2,
                    mViewport.centerY() - d.getIntrinsicHeight() * scale / 2);
        }
        setImageMatrix(mMatrix);
        invalidate();
    }

    /** 图片不得小于视口，也不得露出视口 */
    private void keepCovered() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF bounds = imageBounds(d);
        float minScale = Math.max(mViewport.width() / bounds.width(), mViewport.height() / bounds.height());
        if (minScale > 1f) {
            mMatrix.postScale(minScale, minScale, mViewport.centerX(), mViewport.centerY());
            bounds = imageBounds(d);
        }
        float dx = 0;
        float dy = 0;
        if (bounds.left > mViewport.left) {
            dx = mViewport.left - bounds.left;
        } else if (bounds.right < mViewport.right) {
            dx = mViewport.right - bounds.right;
        }
        if (bounds.top > mViewport.top) {
            dy = mViewport.top - bounds.top;
        } else if (bounds.bottom < mViewport.bottom) {
            dy = mViewport.bottom - bounds.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
        invalidate();
    }

    private RectF imageBounds(Drawable d) {
        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(bounds);
        return bounds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mLastX = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    if (mLastX >= 0) {
                        mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                        keepCovered();
                    }
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                return true;
            default:
                return true;
        }
    }

    /** 视口内的图片部分，按原图的分辨率（最长边不超过MAX_OUTPUT）；没有图片时为null */
    public Bitmap crop() {
        // The output size comes from the source pixels under the viewport, capped at MAX_OUTPUT;
        // scissors instead returns a bitmap the size of the viewport in view pixels.
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || mViewport.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF src = new RectF(mViewport);
        inverse.mapRect(src);
        float outScale = Math.min(1f, MAX_OUTPUT / Math.max(src.width(), src.height()));
        int outW = Math.max(1, Math.round(src.width() * outScale));
        int outH = Math.max(1, Math.round(src.height() * outScale));
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(outScale, outScale);
        canvas.translate(-src.left, -src.top);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewport.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), mViewport.top, mMaskPaint);
        canvas.drawRect(0, mViewport.bottom, getWidth(), getHeight(), mMaskPaint);
        canvas.drawRect(0, mViewport.top, mViewport.left, mViewport.bottom, mMaskPaint);
        canvas.drawRect(mViewport.right, mViewport.top, getWidth(), mViewport.bottom, mMaskPaint);
        canvas.drawRect(mViewport, mFramePaint);
    }
}
