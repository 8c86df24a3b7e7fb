/*
 * Declares the calls that the edit-text view makes on its presenter: sending a request with
 * parameters and detaching the view when it goes away.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.presenter;

import java.util.HashMap;

public interface IGoodsDetailAddWordsEditWordsPresenter {
    /*
     * 将视图引用置空
     */
    void detachView();

    /*
     * 加载数据内容
     */
    void loadDetail();

    /*
     * 当实现该接口的网络访问类执行开始网络访问的时候执行
     */
    void loadStart(HashMap<String, Object> parms);

    /*
     * 补充公共参数并发起网络请求
     */
    void loadConfig(HashMap<String, Object> parms);
}
