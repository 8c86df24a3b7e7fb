/*
 * View contract that shows loading state and receives the loaded data to redraw itself.
 */
package com.hh.DG11.my.addfriend.searchfriend.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ISearchFriendView<T> extends IBaseLoadingView {

    //刷新页面
    void refreshSearchFriendView(T data);

}
