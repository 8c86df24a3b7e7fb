/*
 * Callback contract for the cancellation screen: loading and error toggles, plus one result method
 * per cancellation request.
 */
package com.hh.DG11.my.setting.cancellation.view;

import com.hh.DG11.my.setting.cancellation.model.CancellationBean;

public interface CancellationView {
    void showOrHideLoading(boolean show);

    void closeAccountBack(CancellationBean cancellationBean);

    void closeAccountClauseBack(CancellationBean cancellationBean);

    void closeAccountSendCodeBack(CancellationBean cancellationBean);

    void showOrHideErrorView(boolean show);
}
