package com.hh.DG11.my.login.thirdlogin.view;

import com.hh.DG11.base.IBaseLoadingView;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;

public interface IThirdLoginView<T> extends IBaseLoadingView {
    /**
     * activity 中的刷新操作
     */
    void refreshThirdLoginView(T t);

    /**
     * Delivers the parsed Alipay sign response so the view can continue the third-party login.
     */
    void getAliPaySignBack(AliPaySignResponse aliPaySignResponse);
}
