package com.hh.DG11.my.membercenter.view;

/**
 * T is the reply type handed to the screen after a successful load.
 */
public interface IMemberCenterView<T> {

    /**
     * activity 中的刷新操作
     */
    void refreshMemberCenterView(T t);

}
