/*
 * Callbacks for toggling the loading and error views and receiving a mall grade result.
 */
package com.hh.DG11.home.mallGrade;

public interface IMallGradeView <T>{
    void showOrHideErrorView(boolean isShow);

    void showOrHideLoading(boolean isShow);

    void backMallGrade(T t);
}
