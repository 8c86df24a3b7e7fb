// Stand-in for MPAndroidChart's Legend (not served): one entry (a short line in the data set's
// colour and its label) per data set, in rows below the chart.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendForm {
        LINE
    }

    public boolean wordWrap;
    public float formSize = 8f;
    public float xEntrySpace = 6f;
    public float formToTextSpace = 5f;
    public boolean drawInside;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    /**
     * These are ignored here, while MPAndroidChart's Legend applies alignment, orientation and
     * form.
     */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }
}
