/*
 * Callback through which a presenter hands a loaded result to its screen.
 */
package com.hh.DG11.secret.activitylist.view;

public interface IActivityListView<T> {

    void refreshActivityListView(T t);

}
