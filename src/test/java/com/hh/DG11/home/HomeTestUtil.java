/*
 * Helpers shared by the home screen tests: laying out a view so RecyclerView builds rows, clicking
 * ButterKnife-bound views, and reading the next started activity.
 */
package com.hh.DG11.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * 首页部分测试共用：给列表排版、取下一个启动的页面
 */
public final class HomeTestUtil {

    private HomeTestUtil() {
    }

    /** 按 1080x1920 排版，让 RecyclerView 建出可见的条目 */
    public static View layout(View view) {
        // The width is fixed at 1080, while the height may grow up to 1920, so a short list keeps
        // its own height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** 列表第 position 个条目的视图 */
    public static View item(RecyclerView list, int position) {
        layout(list);
        // Returns null, and so throws here, when that position did not get a row within the
        // laid-out height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * 点击 ButterKnife 绑定的控件。它的防连点开关是全局静态的，要等主线程才重新打开；
     * 前一个测试结束时丢下的主线程任务不会再跑，所以先把开关打开
     */
    public static void click(View view) {
        try {
            // Sets the static field directly, because it is shared by all tests.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs the work the click queued, which also lets the debounce turn itself on again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 下一个被启动的页面（无则 null） */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    public static String nextStartedClass() {
        Intent intent = nextStarted();
        // Returns null if nothing was started. An Intent with no component would throw here.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
