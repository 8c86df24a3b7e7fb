/*
 * Lists the callbacks the presenter uses to show data, progress and error state.
 */
package com.hh.DG11.secret.newpagelistcommon.view;

public interface INewPageListCommonView<T> {

    void refreshNewPageListCommonView(T tag);
    void loadingNewPageListCommon(boolean loadingFlag);
    void errorNewPageListCommon(boolean isError);
}
