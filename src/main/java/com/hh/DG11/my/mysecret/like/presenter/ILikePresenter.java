/*
 * Presenter contract for starting like requests, loading details and releasing the view.
 */
package com.hh.DG11.my.mysecret.like.presenter;

import java.util.HashMap;

public interface ILikePresenter {

    //加载网络数据
    void loadStart(HashMap<String, Object> params);

    //提交点赞或取消点赞请求
    void loadConfig(HashMap<String, Object> params);

    //加载详情
    void loadDetail();

    //解除与视图的关联
    void detachView();
}
