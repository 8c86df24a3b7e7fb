package com.hh.DG11.my.goodscarlist.friendentrustlist.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * @describe 封装返回购物车列表成功视图业务
 *
 *           FriendEntrustListResponse 请求服务端回来的实体
 */
public interface IFriendEntrustListView<T> extends IBaseLoadingView {

    /**
     * @describe 返回购物车列表 数据刷新
     */
    void refreshFriendEntrustListView(T entity);


}
