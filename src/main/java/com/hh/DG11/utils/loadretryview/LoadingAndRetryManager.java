/*
 * Wraps an Activity's content view, or any View that already has a parent, in a
 * LoadingAndRetryLayout so the screen can switch between content, loading, retry and empty pages.
 * generate builds all of this at once. The original view is removed from its parent, and the
 * wrapper takes its place at the same index with the same layout params. The original view then
 * becomes the content page. The listener supplies the empty page and wires up the retry page;
 * after that, the four show methods only switch visibility.
 */
package com.hh.DG11.utils.loadretryview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hh.DG11.R;

/**
 * 给Activity的内容或某个View加上加载中、重试、空数据页面：
 * generate时用LoadingAndRetryLayout替换原View（原View作为内容页面放进去）
 */
public class LoadingAndRetryManager {

    /**
     * Means no custom empty layout was given; 0 is not a valid Android resource id.
     */
    public static final int NO_LAYOUT_ID = 0;

    private final LoadingAndRetryLayout mLoadingAndRetryLayout;

    private LoadingAndRetryManager(Object activityOrView, OnLoadingAndRetryListener listener) {
        Context context;
        ViewGroup parent;
        View contentView;
        if (activityOrView instanceof Activity) {
            Activity activity = (Activity) activityOrView;
            context = activity;
            // For an Activity, the content page is the first child of the android.R.id.content
            // frame, so the Activity's content must be set before generate runs.
            parent = activity.findViewById(android.R.id.content);
            contentView = parent.getChildAt(0);
        } else if (activityOrView instanceof View) {
            contentView = (View) activityOrView;
            context = contentView.getContext();
            // A View passed in must already be attached to a parent, because its parent is the
            // container the wrapper is inserted into.
            parent = (ViewGroup) contentView.getParent();
        } else {
            throw new IllegalArgumentException("the argument's type must be Activity or View");
        }
        // The index and layout params are read before removal, so the wrapper takes exactly the
        // slot and sizing the view had.
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        parent.removeView(contentView);

        mLoadingAndRetryLayout = new LoadingAndRetryLayout(context);
        parent.addView(mLoadingAndRetryLayout, index, lp);
        mLoadingAndRetryLayout.setContentView(contentView);

        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingAndRetryLayout.setLoadingView(inflater.inflate(R.layout.base_loading, mLoadingAndRetryLayout, false));
        mLoadingAndRetryLayout.setRetryView(inflater.inflate(R.layout.base_retry, mLoadingAndRetryLayout, false));
        // The empty page is chosen in this order: a View returned by the listener, then a layout
        // id other than NO_LAYOUT_ID, then R.layout.base_empty.
        View emptyView = listener.generateEmptyLayout();
        if (emptyView == null) {
            int emptyLayoutId = listener.generateEmptyLayoutId();
            emptyView = inflater.inflate(emptyLayoutId != NO_LAYOUT_ID ? emptyLayoutId : R.layout.base_empty, mLoadingAndRetryLayout, false);
        }
        mLoadingAndRetryLayout.setEmptyView(emptyView);
        // The retry view is passed to the listener after it has been inflated and added, so the
        // listener can attach click handlers to it.
        listener.setRetryEvent(mLoadingAndRetryLayout.getRetryView());
        // The wrapper starts on the content page, so wrapping alone does not change what the user
        // sees.
        mLoadingAndRetryLayout.showContent();
    }

    public static LoadingAndRetryManager generate(Object activityOrView, OnLoadingAndRetryListener listener) {
        return new LoadingAndRetryManager(activityOrView, listener);
    }

    public void showLoading() {
        mLoadingAndRetryLayout.showLoading();
    }

    public void showRetry() {
        mLoadingAndRetryLayout.showRetry();
    }

    public void showContent() {
        mLoadingAndRetryLayout.showContent();
    }

    public void showEmpty() {
        mLoadingAndRetryLayout.showEmpty();
    }
}
