package com.hh.DG11.secret.groundorattention.view;

/**
 * Contract for a screen that shows one page of results, reports its loading state and reports
 * errors.
 */
public interface IGlobalExposurePageListView<T> {
    /**
     * 刷新界面
     *
     * @param o
     */
    void refreshGlobalExposurePageListView(T o);

    /**
     * 页面加载
     *
     * @param flag
     */
    public void loadingGlobalExposure(boolean flag);

    /**
     * 接口错误
     *
     * @param flag
     */
    public void errorGlobalExposure(boolean flag);
}
