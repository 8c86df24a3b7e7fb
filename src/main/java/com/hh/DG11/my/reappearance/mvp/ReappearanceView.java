/*
 * Callbacks a list screen implements for ReappearancePresenter: loading and error toggles, the
 * parsed list reply and the parsed delete reply.
 */
package com.hh.DG11.my.reappearance.mvp;

import com.hh.DG11.my.reappearance.bean.ReappearanceAddEditBean;
import com.hh.DG11.my.reappearance.bean.ReappearanceListBean;

public interface ReappearanceView {
    void showOrHideLoading(boolean show);

    void showOrHideErrorView(boolean show);

    void backList(ReappearanceListBean bean);

    void backDelete(ReappearanceAddEditBean bean);

}
