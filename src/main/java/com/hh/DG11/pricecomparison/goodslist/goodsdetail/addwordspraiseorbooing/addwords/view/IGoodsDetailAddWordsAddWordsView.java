package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.view;

import com.hh.DG11.base.IBaseLoadingView;

/*
 *
 * IGoodsDetailAddWordsAddWordsView 添加文字页面接口类
 */
public interface IGoodsDetailAddWordsAddWordsView<T> extends IBaseLoadingView {

    /*
     * 刷新数据内容
     */
    void refreshGoodsDetailAddWordsAddWordsView(T t);

}
