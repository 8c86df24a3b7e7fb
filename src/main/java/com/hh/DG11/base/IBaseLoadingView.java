package com.hh.DG11.base;

/**
 * 所有需要加载状态的View的基础接口：显示/隐藏加载框、显示/隐藏错误页
 */
public interface IBaseLoadingView {

    /**
     * true shows and false hides; both base classes implement these as no-ops.
     */
    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);
}
