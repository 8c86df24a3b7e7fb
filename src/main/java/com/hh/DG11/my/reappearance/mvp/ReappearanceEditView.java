/*
 * Callbacks a screen implements for ReappearanceEditPresenter: loading and error toggles, plus one
 * delivery method per request, each receiving its parsed reply bean.
 */
package com.hh.DG11.my.reappearance.mvp;

import com.hh.DG11.my.reappearance.bean.ReappearanceAddEditBean;
import com.hh.DG11.my.reappearance.bean.ReappearanceDetailBean;

public interface ReappearanceEditView {
    void showOrHideLoading(boolean show);

    void showOrHideErrorView(boolean show);

    void backAdd(ReappearanceAddEditBean bean);

    void backget(ReappearanceDetailBean bean);

    void backEdit(ReappearanceAddEditBean bean);
}
