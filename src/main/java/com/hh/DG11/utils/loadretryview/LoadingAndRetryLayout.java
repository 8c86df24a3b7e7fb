/*
 * Stacks up to four full-size pages in one FrameLayout, for content, loading, retry and empty, and
 * shows one of them at a time. Each setter adds its view as a MATCH_PARENT child. show makes the
 * chosen page visible and sets every other registered page to GONE. LoadingAndRetryManager drives
 * these package-private methods.
 */
package com.hh.DG11.utils.loadretryview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 内容、加载中、重试、空数据四个页面叠放，每次只显示一个
 */
public class LoadingAndRetryLayout extends FrameLayout {

    private View mContentView;
    private View mLoadingView;
    private View mRetryView;
    private View mEmptyView;

    public LoadingAndRetryLayout(Context context) {
        super(context);
    }

    void setContentView(View view) {
        mContentView = view;
        // The setters add a child without removing an earlier one. Calling a setter twice leaves
        // the earlier view attached, but show no longer controls its visibility.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setLoadingView(View view) {
        mLoadingView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setRetryView(View view) {
        mRetryView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setEmptyView(View view) {
        mEmptyView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    View getRetryView() {
        return mRetryView;
    }

    void show(View view) {
        // Pages that were never set are skipped. Passing null, or a view that is not one of the
        // four, hides every page that was set.
        for (View child : new View[]{mContentView, mLoadingView, mRetryView, mEmptyView}) {
            if (child != null) {
                child.setVisibility(child == view ? View.VISIBLE : View.GONE);
            }
        }
    }

    void showContent() {
        show(mContentView);
    }

    void showLoading() {
        show(mLoadingView);
    }

    void showRetry() {
        show(mRetryView);
    }

    void showEmpty() {
        show(mEmptyView);
    }
}
