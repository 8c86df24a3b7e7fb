// Stand-in for MPAndroidChart's LineChart (not served): a view that draws its data sets as lines
// over the range of their points, with a left axis, x labels below, a legend row and a
// description; animateX draws the lines from left to right over the given time.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    private Description mDescription = new Description();
    private LineData mData;
    private boolean mDrawBorders;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = 0xfff0f0f0;
    private float mPhaseX = 1f;
    private ValueAnimator mAnimator;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setDrawBorders(boolean draw) {
        mDrawBorders = draw;
    }

    public void setDescription(Description description) {
        mDescription = description == null ? new Description() : description;
    }

    public void setDrawGridBackground(boolean draw) {
        mDrawGridBackground = draw;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    // 这个图表不响应手势，以下设置无可控制之处
    public void setTouchEnabled(boolean enabled) {
    }

    /**
     * Ignored, as are the two setters below it, because this stub draws no gestures at all; in
     * MPAndroidChart these calls turn dragging, scaling and pinch zoom of the chart on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void animateX(int durationMillis, final Easing.EasingOption easing) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(a -> {
            mPhaseX = easing.apply((Float) a.getAnimatedValue());
            invalidate();
        });
        mPhaseX = 0f;
        mAnimator.start();
    }

    private float dp(float v) {
        return v * mDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<ILineDataSet> sets = mData == null ? null : mData.getDataSets();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (sets != null) {
            for (ILineDataSet set : sets) {
                for (Entry e : set.getEntries()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        mPaint.setTextSize(dp(10));
        if (xMin > xMax) {
            mPaint.setColor(0xff999999);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        if (mAxisLeft.startAtZero) {
            yMin = Math.min(0, yMin);
            yMax = Math.max(0, yMax);
        }
        if (yMax == yMin) {
            yMax += 1;
            yMin -= 1;
        }
        if (xMax == xMin) {
            xMax += 1;
        }
        float textHeight = mPaint.descent() - mPaint.ascent();

        // 图例行（在图表下方，居中，可换行）
        float legendTop = getHeight() - getPaddingBottom();
        float legendRowHeight = Math.max(textHeight, dp(mLegend.formSize) / 4) + dp(4);
        int legendRows = 0;
        float rowWidth = 0;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (sets != null) {
            legendRows = sets.isEmpty() ? 0 : 1;
            for (ILineDataSet set : sets) {
                float w = legendEntryWidth(set);
                if (mLegend.wordWrap && rowWidth > 0 && rowWidth + w > available) {
                    legendRows++;
                    rowWidth = 0;
                }
                rowWidth += w;
            }
        }
        if (!mLegend.drawInside) {
            legendTop -= legendRows * legendRowHeight;
        }

        // 内容区域
        float left = getPaddingLeft();
        if (mAxisLeft.enabled) {
            float labelWidth = 0;
            for (int i = 0; i < mAxisLeft.labelCount; i++) {
                float v = yMin + (yMax - yMin) * i / (mAxisLeft.labelCount - 1);
                labelWidth = Math.max(labelWidth, mPaint.measureText(mAxisLeft.label(v)));
            }
            left += labelWidth + dp(mAxisLeft.xOffset);
        }
        float right = getWidth() - getPaddingRight() - dp(8);
        if (mAxisRight.enabled) {
            float labelWidth = 0;
            for (int i = 0; i < mAxisRight.labelCount; i++) {
                float v = yMin + (yMax - yMin) * i / (mAxisRight.labelCount - 1);
                labelWidth = Math.max(labelWidth, mPaint.measureText(mAxisRight.label(v)));
            }
            right -= labelWidth + dp(mAxisRight.xOffset);
        }
        float top = getPaddingTop() + textHeight / 2;
        float bottom = legendTop - (mXAxis.enabled ? textHeight + dp(4) : 0) - dp(4);
        if (right <= left || bottom <= top) {
            return;
        }

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }

        // 左轴标签和横向网格线
        mPaint.setStyle(Paint.Style.FILL);
        if (mAxisLeft.enabled) {
            for (int i = 0; i < mAxisLeft.labelCount; i++) {
                float v = yMin + (yMax - yMin) * i / (mAxisLeft.labelCount - 1);
                float y = bottom - (bottom - top) * i / (mAxisLeft.labelCount - 1);
                mPaint.setColor(mAxisLeft.textColor);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.label(v), left - dp(mAxisLeft.xOffset), y + textHeight / 3, mPaint);
                if (mAxisLeft.drawGridLines) {
                    drawGridLine(canvas, mAxisLeft, left, y, right, y);
                }
            }
            if (mAxisLeft.drawAxisLine) {
                drawLine(canvas, mAxisLeft.textColor, 1f, left, top, left, bottom);
            }
        }

        // Only labels are drawn for the right axis here, and its drawGridLines and drawAxisLine
        // settings are ignored; MPAndroidChart also draws the right axis line and its grid lines
        // when they are enabled.
        if (mAxisRight.enabled) {
            for (int i = 0; i < mAxisRight.labelCount; i++) {
                float v = yMin + (yMax - yMin) * i / (mAxisRight.labelCount - 1);
                float y = bottom - (bottom - top) * i / (mAxisRight.labelCount - 1);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mAxisRight.textColor);
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mAxisRight.label(v), right + dp(mAxisRight.xOffset), y + textHeight / 3, mPaint);
            }
        }

        // x轴标签（下方）和纵向网格线
        if (mXAxis.enabled) {
            int count = mXAxis.labelCount;
            float lastEnd = -Float.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                float v = xMin + (xMax - xMin) * i / (count - 1);
                float x = left + (right - left) * i / (count - 1);
                String label = mXAxis.label(v);
                float w = mPaint.measureText(label);
                // 放不下的标签跳过，避免重叠
                if (x - w / 2 > lastEnd) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(mXAxis.textColor);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, x, bottom + dp(4) + textHeight - mPaint.descent(), mPaint);
                    lastEnd = x + w / 2 + dp(2);
                }
                if (mXAxis.drawGridLines) {
                    drawGridLine(canvas, mXAxis, x, top, x, bottom);
                }
            }
            if (mXAxis.drawAxisLine) {
                drawLine(canvas, mXAxis.textColor, 1f, left, bottom, right, bottom);
            }
        }

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(0xff000000);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }

        // 折线
        float clipRight = left + (right - left) * mPhaseX;
        canvas.save();
        canvas.clipRect(left - dp(4), 0, clipRight + dp(4), getHeight());
        for (ILineDataSet set : sets) {
            mPath.reset();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float x = left + (right - left) * (e.getX() - xMin) / (xMax - xMin);
                float y = bottom - (bottom - top) * (e.getY() - yMin) / (yMax - yMin);
                if (first) {
                    mPath.moveTo(x, y);
                    first = false;
                } else {
                    mPath.lineTo(x, y);
                }
                if (set.isDrawCirclesEnabled() && x <= clipRight) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    canvas.drawCircle(x, y, dp(3), mPaint);
                }
                if (set.isDrawValuesEnabled() && x <= clipRight) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    // Point values are labelled with the left axis's formatter in this stub;
                    // MPAndroidChart formats them with the data set's own value formatter instead.
                    canvas.drawText(mAxisLeft.label(e.getY()), x, y - dp(5), mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(mPath, mPaint);
        }
        canvas.restore();

        // 图例
        float y = legendTop;
        int start = 0;
        while (start < sets.size()) {
            float width = 0;
            int end = start;
            while (end < sets.size()) {
                float w = legendEntryWidth(sets.get(end));
                if (mLegend.wordWrap && end > start && width + w > available) {
                    break;
                }
                width += w;
                end++;
            }
            // Each legend row is always centred here, whatever alignment was set; MPAndroidChart
            // places the legend by its alignment settings, which are left-aligned by default.
            float x = getPaddingLeft() + (available - width) / 2;
            float cy = y + legendRowHeight / 2;
            for (int i = start; i < end; i++) {
                ILineDataSet set = sets.get(i);
                drawLine(canvas, set.getColor(), set.getLineWidth() * 2, x, cy, x + dp(mLegend.formSize), cy);
                x += dp(mLegend.formSize) + dp(mLegend.formToTextSpace);
                String label = set.getLabel() == null ? "" : set.getLabel();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0xff333333);
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, x, cy + textHeight / 3, mPaint);
                x += mPaint.measureText(label) + dp(mLegend.xEntrySpace);
            }
            y += legendRowHeight;
            start = end;
        }

        // 描述（右下角）
        if (mDescription.text.length() > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xff999999);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.text, right, bottom - dp(4), mPaint);
        }
    }

    private float legendEntryWidth(ILineDataSet set) {
        String label = set.getLabel() == null ? "" : set.getLabel();
        return dp(mLegend.formSize) + dp(mLegend.formToTextSpace) + mPaint.measureText(label) + dp(mLegend.xEntrySpace);
    }

    private void drawGridLine(Canvas canvas, com.github.mikephil.charting.components.AxisBase axis,
                              float x1, float y1, float x2, float y2) {
        mPaint.setPathEffect(axis.gridDash);
        drawLine(canvas, axis.gridColor, axis.gridLineWidth, x1, y1, x2, y2);
        mPaint.setPathEffect(null);
    }

    private void drawLine(Canvas canvas, int color, float widthDp, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(widthDp));
        mPaint.setColor(color);
        mPath.reset();
        mPath.moveTo(x1, y1);
        mPath.lineTo(x2, y2);
        canvas.drawPath(mPath, mPaint);
    }
}
