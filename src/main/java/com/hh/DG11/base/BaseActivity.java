/*
 * Abstract base for newer screens: onCreate sets the subclass layout, binds ButterKnife views,
 * creates the loading dialog and then runs initView and initData in that order. Loading and error
 * view hooks are empty by default. onDestroy dismisses the dialog and unbinds the views.
 */
package com.hh.DG11.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hh.DG11.R;
import com.hh.DG11.utils.CustomProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 新版Activity基类：设置布局、绑定ButterKnife，然后依次调用initView()和initData()
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseLoadingView {

    private Unbinder mUnbinder;
    /**
     * 加载框，子类在showOrHideLoading中显示/隐藏
     */
    protected CustomProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // Must follow setContentView, because binding looks up views in the content that was just
        // set.
        mUnbinder = ButterKnife.bind(this);
        // Created before initView, so subclasses can use loadingDialog from initView onward.
        loadingDialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
        initView();
        initData();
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

    @Override
    public void showOrHideLoading(boolean isShow) {

    }

    @Override
    public void showOrHideErrorView(boolean isShow) {

    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mUnbinder != null) {
            // Clears the bound view fields; mUnbinder is set to null so a repeat call skips this
            // step.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
