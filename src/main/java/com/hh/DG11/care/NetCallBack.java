/*
 * Callback with start, success and failure hooks, typed by payload.
 */
package com.hh.DG11.care;

/**
 * 网络请求分发
 */

public interface NetCallBack<T> {
    public void onNetSuccess(T json);

    public void onNetFail(T json);

    public void onNetStart();
}
