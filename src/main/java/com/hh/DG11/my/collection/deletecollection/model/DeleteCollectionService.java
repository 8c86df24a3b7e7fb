/*
 * Sends a delete-collection request and turns its outcome into NetCallBack events. getConfig
 * signals start at once, enqueues the Retrofit call, then reports either a parsed
 * DeleteCollectionResponse as success or a failure with a null argument.
 */
package com.hh.DG11.my.collection.deletecollection.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCollectionService {
    private volatile static DeleteCollectionService mDeleteCollectionService;

    public DeleteCollectionService() {
    }

    public static DeleteCollectionService getDeleteCollectionService() {
        if (mDeleteCollectionService == null) {
            synchronized (DeleteCollectionService.class) {
                if (mDeleteCollectionService == null) {
                    mDeleteCollectionService = new DeleteCollectionService();
                }
            }
        }
        return mDeleteCollectionService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<DeleteCollectionResponse> callBack) {
        // Fires before the request is queued, so listeners can show progress first.
        callBack.onNetStart();
        Call<String> call = ApiDeleteCollection.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> result) {
                Log.d("A", "A");
                // A missing, unsuccessful or empty body counts as failure; for example an HTTP
                // 500, or a 200 whose body is "", both reach onNetFail.
                if (result == null || !result.isSuccessful() || result.body() == null || result.body().equals("")) {
                    callBack.onNetFail(null);
                    return;
                }
                String content = result.body();
                DeleteCollectionResponse response;
                try {
                    response = DeleteCollectionResponse.objectFromData(content);
                } catch (Exception e) {
                    callBack.onNetFail(null);
                    return;
                }
                callBack.onNetSuccess(response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        // Returned so the caller can cancel the request while it is in flight.
        return call;
    }
}
