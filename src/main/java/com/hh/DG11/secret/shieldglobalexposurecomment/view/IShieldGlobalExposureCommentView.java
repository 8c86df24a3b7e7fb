package com.hh.DG11.secret.shieldglobalexposurecomment.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * Loading indicator control comes from IBaseLoadingView.
 */
public interface IShieldGlobalExposureCommentView<T> extends IBaseLoadingView {

    /**
     * @方法名称: refreshShieldGlobalExposureCommentView
     * @功能描述: 刷新UI
     * @输入参数: [t]
     * @返回类型: void
     */
    void refreshShieldGlobalExposureCommentView(T t);
}
