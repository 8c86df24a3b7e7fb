/*
 * Singleton that runs the collection-list request and turns its outcome into NetCallBack events.
 * getConfig calls onNetStart synchronously before enqueueing. Exactly one of onNetFail or
 * onNetSuccess then follows from Retrofit's asynchronous callback.
 */
package com.hh.DG11.my.collection.collectionlist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCollectionService {

    private static volatile MyCollectionService mMyCollectionService;

    public static MyCollectionService getMyCollectionService() {
        if (mMyCollectionService == null) {
            synchronized (MyCollectionService.class) {
                if (mMyCollectionService == null) {
                    mMyCollectionService = new MyCollectionService();
                }
            }
        }
        return mMyCollectionService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<MyCollectionResponse> callBack) {
        callBack.onNetStart();
        Call<String> repos = ApiMyCollection.getInstance().getConfigFromServer(params);
        repos.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors carry no payload, so the callback gets null.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // Any of these counts as a failure: a null response, a non-2xx status, a null body
                // or an empty string body.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                    return;
                } else {
                    String data = response.body();
                    // Malformed JSON is reported through onNetFail like other bad responses.
                    MyCollectionResponse result;
                    try {
                        result = MyCollectionResponse.objectFromData(data);
                    } catch (Exception e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Called outside the try so an exception thrown by the listener is not
                    // mistaken for a parse error.
                    callBack.onNetSuccess(result);
                }
            }
        });
        // Returned so the caller can cancel the enqueued call.
        return repos;
    }
}
