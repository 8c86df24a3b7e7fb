/*
 * Presenter contract for the buy-goods screen: request entry points, plus detachView to drop the
 * view.
 */
package com.hh.DG11.my.message.buygoods.presenter;

import java.util.HashMap;

public interface IBuyGoodsPresenter  {
    void loadStart(HashMap<String, Object> map);
    void loadDetail();
    void loadConfig(HashMap<String,Object> map);
    void detachView();
}
