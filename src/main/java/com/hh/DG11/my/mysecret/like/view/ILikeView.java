/*
 * Contract for a loading-capable view that receives the like or unlike reply.
 */
package com.hh.DG11.my.mysecret.like.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ILikeView<T> extends IBaseLoadingView {

    void refreshLikeView(T t);
}
