/*
 * Singleton that runs the category tree request and reports through a NetCallBack. onNetStart
 * fires synchronously, then the call is enqueued. A transport failure, a non-successful or empty
 * reply, or a body Gson cannot parse each ends in onNetFail(null); only a parsed body reaches
 * onNetSuccess.
 */
package com.hh.DG11.destination.mall.classes.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryTreeService {
    private volatile static CategoryTreeService mCategoryTreeService;
    public static CategoryTreeService getCategoryTreeService() {
        if (mCategoryTreeService == null) {
            synchronized (CategoryTreeService.class) {
                if (mCategoryTreeService == null) mCategoryTreeService = new CategoryTreeService();
            }
        }
        return mCategoryTreeService;
    }
    public Call getConfig(HashMap<String, Object> param, final NetCallBack<CategoryTreeResponse> callBack) {
        // Called before the request is even built, so the caller sees the start even if the
        // request later fails.
        callBack.onNetStart();
        Call<String> call = ApiCategoryTree.getInstance().getConfigFromServer(param);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A 404 status or an empty-string body both take the else branch.
                if (response!= null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String responseStr = response.body();
                    CategoryTreeResponse bean;
                    try {
                        bean = CategoryTreeResponse.objectFromData(responseStr);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        // Returning here keeps onNetSuccess from also being called after a failure
                        // report.
                        return;
                    }
                    callBack.onNetSuccess(bean);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        // The returned Call lets the caller cancel the pending request.
        return call;
    }
}
