/*
 * Serves as the base for main-area fragments. It turns engine DataCallBack events into overridable
 * hooks, and a request code lets one fragment tell several requests apart. Every hook except
 * onNewDataComming(T) is an empty default.
 */
package com.core.fragment;

import android.os.Bundle;
import android.view.View;

import com.core.engine.BaseEngine;
import com.core.utils.MyLog;

public abstract class CenterFragment extends BaseFragment {
	/**
	 * Final, so the base setup in BaseFragment.onCreate always runs for content fragments.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void onViewFetchData(View view) {
	}

	/**
	 * Uses request code 0, so results go to the hooks that take no code.
	 */
	protected final <T> BaseEngine.DataCallBack<T> getCallBack(final Class<T> clazz) {
		return getCallBack(0, clazz);
	}

	// requestCode为0时回调无请求码的方法，否则回调带请求码的方法
	protected final <T> BaseEngine.DataCallBack<T> getCallBack(final int requestCode,
			final Class<T> clazz) {
		// With getCallBack(2, Order.class), a result calls onNewDataComming(2, t) and a timeout
		// calls onConnectionTimeOut(2).
		return new BaseEngine.DataCallBack<T>() {
			@Override
			public void onLoadingData() {
				if (requestCode == 0) {
					CenterFragment.this.onLoadingData();
				} else {
					CenterFragment.this.onLoadingData(requestCode);
				}
			}

			@Override
			public void onNewDataComming(T t) {
				if (requestCode == 0) {
					CenterFragment.this.onNewDataComming(t);
				} else {
					CenterFragment.this.onNewDataComming(requestCode, t);
				}
			}

			@Override
			public void onNoNetWork() {
				if (requestCode == 0) {
					CenterFragment.this.onNoNetWork();
				} else {
					CenterFragment.this.onNoNetWork(requestCode);
				}
			}

			@Override
			public void onConnectionTimeOut() {
				if (requestCode == 0) {
					CenterFragment.this.onConnectionTimeOut();
				} else {
					CenterFragment.this.onConnectionTimeOut(requestCode);
				}
			}

			@Override
			public void onServerError() {
				// Logs every server error before dispatch, whatever the request code.
				MyLog.outLogDetail("onServerError");
				if (requestCode == 0) {
					CenterFragment.this.onServerError();
				} else {
					CenterFragment.this.onServerError(requestCode);
				}
			}
		};
	}

	public void onLoadingData(int requestCode) {

	}

	public abstract <T> void onNewDataComming(T t);

	public <T> void onNewDataComming(int requestCode, T t) {
	}

	public void onNoNetWork(int requestCode) {
	}

	public void onConnectionTimeOut(int requestCode) {
	}

	public void onServerError(int requestCode) {
	}

	public void onLoadingData() {
	}

	public void onNoNetWork() {
	}

	public void onConnectionTimeOut() {
	}

	public void onServerError() {
	}

	public void onNetWorkRestore() {
	}
}
