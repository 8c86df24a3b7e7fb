/*
 * Supplies a wheel with the integers from min to max inclusive, as text formatted with an optional
 * format string.
 */
package com.hh.DG11.utils.myview.wheel;

/**
 * 数字滚轮数据：min到max的整数，按format显示（"%02d"显示为01、02……）
 */
public class NumericWheelAdapter {
    private final int mMin;
    private final int mMax;
    private final String mFormat;

    public NumericWheelAdapter(int min, int max) {
        this(min, max, null);
    }

    public NumericWheelAdapter(int min, int max, String format) {
        mMin = min;
        mMax = max;
        mFormat = format;
    }

    public int getItemsCount() {
        // The count is inclusive: 1 to 12 gives 12. A max below min gives 0 instead of a negative
        // count.
        return Math.max(0, mMax - mMin + 1);
    }

    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // Out-of-range indexes return null rather than throwing.
            return null;
        }
        int value = mMin + index;
        return mFormat != null ? String.format(mFormat, value) : Integer.toString(value);
    }
}
