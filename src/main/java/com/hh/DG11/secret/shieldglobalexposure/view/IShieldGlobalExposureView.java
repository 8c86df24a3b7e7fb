package com.hh.DG11.secret.shieldglobalexposure.view;

/**
 * View fed by ShieldGlobalExposurePresenter; the type parameter is left raw there.
 */
public interface IShieldGlobalExposureView<T> {
    /**
     * @方法名称: refreshShieldGlobalExposureView
     * @功能描述: 刷新UI
     * @输入参数: [t]
     * @返回类型: void
     */
    void refreshShieldGlobalExposureView(T t);
}
