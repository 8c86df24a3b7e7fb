/*
 * Callback view for the calorie record list, with a loading toggle and the list result.
 */
package com.hh.DG11.my.vipCalorie.view;

import com.hh.DG11.my.vipCalorie.VipCalorielistBean;

/**
 * 卡路里记录列表；请求失败时 vipCalorieBack 收到 null
 */
public interface IVipCalorieView {

    void showOrHideLoading(boolean show);

    void vipCalorieBack(VipCalorielistBean bean);
}
