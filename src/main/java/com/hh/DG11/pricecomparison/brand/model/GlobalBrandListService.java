/*
 * Runs the brand-list request asynchronously and reports to a NetCallBack. onNetStart is called
 * synchronously before the call is enqueued, then either onNetSuccess with the parsed response or
 * onNetFail with null. A network error, a non-2xx status, a null or empty body, or JSON that Gson
 * rejects all lead to onNetFail. The Call is returned so the caller can cancel it.
 */
package com.hh.DG11.pricecomparison.brand.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全球品牌列表Service，处理品牌列表相关网络请求
 */
public class GlobalBrandListService {

    private static volatile GlobalBrandListService mGlobalBrandListService = null;

    /**
     * 提供全局访问接口
     *
     * @return GlobalBrandListService的单例
     */

    public static GlobalBrandListService getGlobalBrandListService() {
        // Double-checked locking: the volatile field means other threads never see a partly
        // constructed instance.
        if (mGlobalBrandListService == null) {
            synchronized (GlobalBrandListService.class) {
                if (mGlobalBrandListService == null) {
                    mGlobalBrandListService = new GlobalBrandListService();
                }
            }
        }
        return mGlobalBrandListService;
    }

    /**
     * 获取品牌数据
     *
     * @return Call对象
     */
    public Call getConfig(HashMap<String, Object> deviceMap, final NetCallBack<GlobalBrandListResponse> presenter) {
        presenter.onNetStart();   // 请求开始
        Call<String> getRequest = ApiGlobalBrandList.getInstance().getConfigFromServer(deviceMap);
        getRequest.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                presenter.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An empty-string body fails just like a null one; isSuccessful means an HTTP
                // status from 200 to 299.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String back = response.body();
                    GlobalBrandListResponse globalBrandListResponse;
                    try {
                        // The body is trimmed so leading or trailing whitespace never reaches
                        // Gson. A JSON syntax error is a RuntimeException, so it lands in the
                        // catch and returns before onNetSuccess.
                        globalBrandListResponse = GlobalBrandListResponse.objectFromData(back.trim());
                    } catch (RuntimeException e) {
                        presenter.onNetFail(null);
                        return;
                    }
                    presenter.onNetSuccess(globalBrandListResponse);
                } else {
                    presenter.onNetFail(null);
                }
            }
        });
        return getRequest;
    }
}
