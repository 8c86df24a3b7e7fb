package com.hh.DG11.my.goodscarlist.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * @describe 封装返回购物车列表成功视图业务
 *
 *           GoodCarListResponse 请求服务端回来的购物车实体
 */
public interface IGoodCarListView<T> extends IBaseLoadingView {

    /**
     * @describe 返回购物车列表 数据刷新
     */
    void refreshGoodCarListView(T entity);


}
