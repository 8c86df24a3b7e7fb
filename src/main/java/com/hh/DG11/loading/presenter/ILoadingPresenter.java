/*
 * Presenter contract: start loading, fetch config, and drop the view reference.
 */
package com.hh.DG11.loading.presenter;

public interface ILoadingPresenter {

    /**
     * 加载配置
     */
    void loadStart();

    void loadConfig();

    void detachView();
}
