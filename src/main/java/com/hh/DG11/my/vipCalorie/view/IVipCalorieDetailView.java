/*
 * Callback view for the calorie detail screen: one method receives the totals and the other
 * receives the search options.
 */
package com.hh.DG11.my.vipCalorie.view;

import com.hh.DG11.my.vipCalorie.VipCalorieBean;
import com.hh.DG11.my.vipCalorie.VipCalorieSearchBean;

/**
 * 卡路里详情（合计）与搜索条件；请求失败时收到 null
 */
public interface IVipCalorieDetailView {

    void vipCalorieDeatailBack(VipCalorieBean vipCalorieBean);

    void loadCalorieSearchListBack(VipCalorieSearchBean vipCalorieSearchBean);
}
