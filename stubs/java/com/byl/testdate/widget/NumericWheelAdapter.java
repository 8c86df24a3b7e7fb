// Stand-in for com.byl.testdate's NumericWheelAdapter (not served): the project's own
// numeric wheel adapter under this library's name.
package com.byl.testdate.widget;

public class NumericWheelAdapter extends com.hh.DG11.utils.myview.wheel.NumericWheelAdapter {

    public NumericWheelAdapter(int min, int max) {
        super(min, max);
    }

    public NumericWheelAdapter(int min, int max, String format) {
        super(min, max, format);
    }
}
