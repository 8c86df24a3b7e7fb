/*
 * Loading-capable view that receives the verification result through verificationRefreshView.
 */
package com.hh.DG11.my.verificationcodesms.verification.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IVerificationView<T> extends IBaseLoadingView {

    void verificationRefreshView(T data);

}
