/*
 * Callbacks that LoadingAndRetryManager uses while building its pages. setRetryEvent must be
 * implemented. The two empty-page hooks return nothing by default, so the built-in empty layout is
 * used.
 */
package com.hh.DG11.utils.loadretryview;

import android.view.View;

/**
 * 加载中、重试、空数据页面的设置：setRetryEvent给重试页面设置点击事件；
 * 空页面可由generateEmptyLayoutId（布局id）或generateEmptyLayout（View）指定，都不指定时用默认页面
 */
public abstract class OnLoadingAndRetryListener {

    public abstract void setRetryEvent(View retryView);

    public int generateEmptyLayoutId() {
        return LoadingAndRetryManager.NO_LAYOUT_ID;
    }

    /**
     * A non-null View returned here takes priority over generateEmptyLayoutId.
     */
    public View generateEmptyLayout() {
        return null;
    }
}
