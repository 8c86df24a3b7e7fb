/*
 * Requests the category tree for a view and hands the parsed reply back to it. The presenter holds
 * one view reference, which is set through the constructor. loadStart forwards to loadConfig,
 * which adds the session and device fields to the caller's map and sends it through
 * CategoryTreeService with a callback. Only a successful reply reaches the view, through
 * refreshCategoryTreeView. detachView clears the reference, so a reply that arrives afterwards is
 * dropped.
 */
package com.hh.DG11.destination.mall.classes.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.classes.model.CategoryTreeResponse;
import com.hh.DG11.destination.mall.classes.model.CategoryTreeService;
import com.hh.DG11.destination.mall.classes.view.ICategoryTreeView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CategoryTreePresenter implements ICategoryTreePresenter {
    /**
     * Null when the presenter is built with the no-argument constructor or after detachView, and
     * the success callback checks it before use.
     */
    private ICategoryTreeView mICategoryTreeView;

    public CategoryTreePresenter() {
    }

    public CategoryTreePresenter(ICategoryTreeView ICategoryTreeView) {
        this.mICategoryTreeView=ICategoryTreeView;
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mICategoryTreeView!=null){
            mICategoryTreeView=null;
        }
    }

    @Override
    public void loadConfig(HashMap<String,Object> config) {

        // Writes into the caller's map, so any caller entry with one of these five keys is
        // replaced. Passing the same map twice refreshes them with the current values.
        config.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        config.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        config.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        config.put("version", MyApplication.packageInfo().versionName);
        config.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CategoryTreeService.getCategoryTreeService().getConfig(config, new NetCallBack<CategoryTreeResponse>() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFail(CategoryTreeResponse homeResponse) {
            }

            @Override
            public void onNetSuccess(CategoryTreeResponse homeResponse) {
                if (mICategoryTreeView!=null){
                    mICategoryTreeView.refreshCategoryTreeView(homeResponse);
                }
            }
        });

    }


    @Override
    public void loadStart(HashMap<String,Object> config) {
        loadConfig(config);
    }

}
