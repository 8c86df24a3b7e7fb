/*
 * Formats chart axis values, read as epoch milliseconds, as month-day labels in the device's
 * default locale.
 */
package com.hh.DG11.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图表X轴：毫秒值显示为"MM-dd"
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    /**
     * One formatter object is reused for every label; SimpleDateFormat is not thread-safe, so each
     * instance belongs to one thread.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(new Date((long) value));
    }
}
