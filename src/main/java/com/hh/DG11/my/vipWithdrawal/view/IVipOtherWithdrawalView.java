/*
 * Callbacks for the second withdrawal view: toggle loading and error states and receive the step-3
 * result.
 */
package com.hh.DG11.my.vipWithdrawal.view;

import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep3Bean;

public interface IVipOtherWithdrawalView {

    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);

    void withdrawalStep3Back(VipWithdrawalStep3Bean step3Bean);
}
