/*
 * Score screen callbacks: loading, error, and a T-typed result.
 */
package com.hh.DG11.my.myscore;

/**
 * 文 件 名: IMyScoreView
 */

public interface IMyScoreView<T> {

    void showOrHideLoading(boolean boo);

    void showOrHideErrorView(boolean boo);

    void refreshMyScoreDetailView(T t);
}
