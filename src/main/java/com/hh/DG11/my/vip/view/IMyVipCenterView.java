/*
 * Callbacks through which the VIP center presenter delivers loading state and results.
 */
package com.hh.DG11.my.vip.view;

import com.hh.DG11.my.vip.MyVipCenterBean;

public interface IMyVipCenterView {
    void vipCenterBack(MyVipCenterBean myVipCenterBean, String showType);

    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);
}
