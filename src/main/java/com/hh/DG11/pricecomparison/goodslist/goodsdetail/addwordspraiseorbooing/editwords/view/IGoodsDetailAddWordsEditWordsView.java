package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.view;

import com.hh.DG11.base.IBaseLoadingView;

/*
 *
 * IGoodsDetailAddWordsEditWordsView 编辑文字页面接口类
 */
public interface IGoodsDetailAddWordsEditWordsView<T> extends IBaseLoadingView {

    /*
     * 刷新数据内容
     */
    void refreshGoodsDetailAddWordsEditWordsView(T t);

}
