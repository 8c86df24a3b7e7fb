// Stand-in for MPAndroidChart's axis settings (not served): labels, axis line and grid lines.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    public boolean enabled = true;
    public int labelCount = 6;
    public int textColor = 0xff666666;
    public boolean drawGridLines = true;
    public float gridLineWidth = 1f;
    public int gridColor = 0xffdddddd;
    public DashPathEffect gridDash;
    public boolean drawAxisLine = true;
    public float xOffset = 5f;
    public IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** 标签总是从最小值到最大值等距排列，force不再区分 */
    public void setLabelCount(int count, boolean force) {
        // Only the lower bound of 2 is enforced here; MPAndroidChart also caps the label count at
        // 25.
        labelCount = Math.max(2, count);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String label(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        // Without a formatter, whole values print as integers and other values with at most four
        // decimals and trailing zeros cut (2.5 gives "2.5"). MPAndroidChart instead picks one
        // digit count for the whole axis from its label spacing.
        if (value == (long) value) {
            return Long.toString((long) value);
        }
        return String.format(java.util.Locale.US, "%.4f", value).replaceAll("0+$", "");
    }
}
