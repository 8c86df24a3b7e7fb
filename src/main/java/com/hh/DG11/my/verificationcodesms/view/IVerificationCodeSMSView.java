/*
 * Loading-capable view that receives SMS-code results through verificationCodeSMSRefreshView.
 */
package com.hh.DG11.my.verificationcodesms.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IVerificationCodeSMSView<T> extends IBaseLoadingView {

    void verificationCodeSMSRefreshView(T data);

}
