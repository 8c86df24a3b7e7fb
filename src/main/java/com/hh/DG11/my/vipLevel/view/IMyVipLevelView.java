/*
 * Callbacks a screen implements so the presenter can toggle loading state and deliver results.
 */
package com.hh.DG11.my.vipLevel.view;

import com.hh.DG11.my.vipLevel.VipLevelBean;

public interface IMyVipLevelView {
    void showOrHideLoading(boolean show);

    void showOrHideErrorView(boolean show);

    void vipLevelBack(VipLevelBean vipLevelBean);
}
