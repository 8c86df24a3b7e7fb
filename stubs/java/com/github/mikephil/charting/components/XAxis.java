// Stand-in for MPAndroidChart's XAxis (not served): the horizontal axis, drawn below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** 横轴总是画在图表下方 */
    public void setPosition(XAxisPosition position) {
    }
}
