/*
 * Callbacks a view implements to receive a banner result, a response of type T to show, and a
 * new-rate result.
 */
package com.hh.DG11.home.exchangerate.view;

import com.hh.DG11.home.exchangerate.model.IsNewRateBean;
import com.hh.DG11.home.exchangerate.model.RateBannerBean;

public interface IExchangeRateView<T> {
    //拉取banner图片成功
    void loadBannerBack(RateBannerBean rateBannerBean);

    void refreshExchangeRateView(final T response);

    void isNewRateBack(IsNewRateBean rateBeans);
}
