/*
 * Abstract base for newer fragments. onCreateView inflates the layout and binds ButterKnife,
 * onViewCreated runs initView, and onActivityCreated runs initData and, if enabled and visible,
 * initImmersionBar. The bindings are released in onDestroyView.
 */
package com.hh.DG11.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 新版Fragment基类：加载布局、绑定ButterKnife，然后依次调用initView()和initData()；
 * immersionBarEnabled()为true时，在Fragment可见时调用initImmersionBar()
 */
public abstract class BaseFragment extends Fragment implements IBaseLoadingView {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after bind in onCreateView, so bound fields are ready here; onActivityCreated and
        // initData come later.
        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // getUserVisibleHint is true unless a pager set it false, so with the default
        // immersionBarEnabled of false this branch never runs.
        if (getUserVisibleHint() && immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * 布局id
     */
    public abstract int getLayoutID();

    /**
     * 初始化控件，在initData()之前调用
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化沉浸式状态栏
     */
    public void initImmersionBar() {

    }

    /**
     * 是否在Fragment显示时初始化沉浸式状态栏
     */
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void showOrHideLoading(boolean isShow) {

    }

    @Override
    public void showOrHideErrorView(boolean isShow) {

    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, for example on the back stack, so the bindings are
        // released here and bound again by the next onCreateView.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
