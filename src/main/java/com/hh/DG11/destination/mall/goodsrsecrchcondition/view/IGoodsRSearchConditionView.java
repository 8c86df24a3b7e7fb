/*
 * Search-condition view: the base loading behaviour plus a callback that receives the parsed
 * reply.
 */
package com.hh.DG11.destination.mall.goodsrsecrchcondition.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGoodsRSearchConditionView<T> extends IBaseLoadingView {

    void refreshGoodsRSearchConditionView(T homeResponse);
}
