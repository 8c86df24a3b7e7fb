// Stand-in for MPAndroidChart's YAxis (not served): a vertical axis; its range starts at zero
// unless told otherwise.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public boolean startAtZero = true;

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
