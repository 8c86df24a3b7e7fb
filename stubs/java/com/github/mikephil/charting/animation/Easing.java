// Stand-in for MPAndroidChart's Easing (not served): the easing of a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear;

        /** 动画进度t(0..1)对应的绘制比例 */
        public float apply(float t) {
            return t;
        }
    }
}
