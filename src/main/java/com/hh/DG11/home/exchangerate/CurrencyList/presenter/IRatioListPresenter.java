/*
 * Declares the presenter contract for the currency ratio list: config load, first load, detail
 * load and view detach.
 */
package com.hh.DG11.home.exchangerate.CurrencyList.presenter;

import java.util.HashMap;

public interface IRatioListPresenter {

    //加载配置文件
    void loadConfig(HashMap<String, Object> params);
    //首次加载数据：先去加载配置文件
    void loadStart(HashMap<String, Object> params);
    //加载数据
    void loadDetail();

    void detachView();

}
