/*
 * Sends the category-list request asynchronously and reports to a NetCallBack. onNetStart runs
 * synchronously before the call is enqueued, then either onNetSuccess with the parsed response or
 * onNetFail with null. A network failure, a non-2xx status, a null or empty body, or JSON that
 * Gson rejects all go to onNetFail. The Call is returned so the caller can cancel it.
 */
package com.hh.DG11.pricecomparison.category.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全球分类列表Service，处理分类列表相关网络请求
 */
public class GlobalCategoryListService {

    private static volatile GlobalCategoryListService mGlobalCategoryListService = null;

    /**
     * 提供全局访问接口
     *
     * @return GlobalCategoryListService的单例
     */

    public static GlobalCategoryListService getGlobalCategoryListService() {
        // Double-checked locking on the class; the volatile field makes sure other threads see a
        // fully constructed instance.
        if (mGlobalCategoryListService == null) {
            synchronized (GlobalCategoryListService.class) {
                if (mGlobalCategoryListService == null) {
                    mGlobalCategoryListService = new GlobalCategoryListService();
                }
            }
        }
        return mGlobalCategoryListService;
    }

    /**
     * 获取分类数据
     *
     * @return Call对象
     */
    public Call getConfig(HashMap<String, Object> deviceMap, final NetCallBack<GlobalCategoryListResponse> presenter) {
        presenter.onNetStart();   // 请求开始
        Call<String> getRequest = ApiGlobalCategoryList.getInstance().getConfigFromServer(deviceMap);
        getRequest.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                presenter.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String back = response.body();
                    GlobalCategoryListResponse mCaliasResponse;
                    try {
                        // The body is parsed without trimming. Gson parse errors are
                        // RuntimeExceptions, so they end in onNetFail and the return means
                        // onNetSuccess is never reached for them.
                        mCaliasResponse = GlobalCategoryListResponse.objectFromData(back);
                    } catch (RuntimeException e) {
                        presenter.onNetFail(null);
                        return;
                    }
                    presenter.onNetSuccess(mCaliasResponse);
                } else {
                    presenter.onNetFail(null);
                }
            }
        });
        return getRequest;
    }

}
