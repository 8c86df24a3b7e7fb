// Stand-in for MPAndroidChart's Description (not served): the text drawn in the chart's corner.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Empty by default here, while MPAndroidChart's default text is "Description Label".
     */
    public String text = "";

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
