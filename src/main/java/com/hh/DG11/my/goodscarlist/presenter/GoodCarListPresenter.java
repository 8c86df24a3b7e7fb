/*
 * Loads the shopping-cart list for a view: loadConfig fills the caller's map with token, device,
 * version and jf fields, then GoodCarListService posts it and reports back through NetCallBack.
 * Its start, fail and success callbacks switch the loading and error views and pass the parsed
 * GoodCarListResponse to refreshGoodCarListView. The only state is the view reference, which
 * detachView sets to null and each callback checks before use.
 */
package com.hh.DG11.my.goodscarlist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.goodscarlist.model.GoodCarListResponse;
import com.hh.DG11.my.goodscarlist.model.GoodCarListService;
import com.hh.DG11.my.goodscarlist.view.IGoodCarListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodCarListPresenter implements IGoodCarListPresenter {

    /**
     * Null after detachView or when the no-argument constructor was used.
     */
    private IGoodCarListView mIGoodCarListView;
    public GoodCarListPresenter()
    {

    }

    public GoodCarListPresenter(IGoodCarListView view)
    {
        this.mIGoodCarListView = view;
    }


    @Override
    public void detachView() {
        if(mIGoodCarListView != null)
        {
            mIGoodCarListView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> param) {
        //传递参数
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));


        GoodCarListService.getGoodCarListService().getConfig(param, new NetCallBack<GoodCarListResponse>() {
            @Override
            public void onNetStart() {
                // GoodCarListService calls onNetStart synchronously, before it enqueues the
                // request, so this runs inside loadConfig.
                if(mIGoodCarListView != null)
                {
                    mIGoodCarListView.showOrHideLoading(true);
                    mIGoodCarListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(GoodCarListResponse entity) {
                // Reached on a transport failure, a non-2xx status, an empty body or JSON that
                // does not parse; the entity is always null here.
                if(mIGoodCarListView != null)
                {
                    mIGoodCarListView.showOrHideErrorView(true);
                    mIGoodCarListView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(GoodCarListResponse entity) {
                if(mIGoodCarListView != null)
                {
                    mIGoodCarListView.showOrHideLoading(false);
                    mIGoodCarListView.showOrHideErrorView(false);
                    //将数据刷新到页面
                    mIGoodCarListView.refreshGoodCarListView(entity);
                }
            }
        });



    }

    @Override
    public void loadStart(HashMap<String, Object> param) {
        // Delegates straight to loadConfig.
        loadConfig(param);
    }

    @Override
    public void loadDetail() {

    }

}
