/*
 * Callbacks for the withdrawal view: toggle loading and error states, and receive the step-1
 * result and the step-2 result along with its aliWeChatQQBank value.
 */
package com.hh.DG11.my.vipWithdrawal.view;

import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep1Bean;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep2Bean;

public interface IVipWithdrawalView {
    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);

    void withdrawalStep1Back(VipWithdrawalStep1Bean step1Bean);

    void withdrawalStep2Back(VipWithdrawalStep2Bean step2Bean, int aliWeChatQQBank);
}
