/*
 * Sends the add-collect request and turns its reply into callback calls. getConfig reports
 * onNetStart at once, enqueues the call built by ApiAddCollect, and later reports onNetSuccess
 * only when the HTTP reply succeeded with a non-empty body that Gson parses. Every other outcome,
 * including a transport error, reaches onNetFail. One shared instance is used.
 */
package com.hh.DG11.my.mysecret.addcollect.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCollectService {

    private static volatile AddCollectService mAddCollectService = null;
    /**
     * Double-checked locking: the field is volatile, so a thread that skips the lock still sees a
     * fully built instance.
     */
    public static AddCollectService getAddCollectService() {
        if (mAddCollectService == null) {
            synchronized (AddCollectService.class) {
                if (mAddCollectService == null) {
                    mAddCollectService = new AddCollectService();
                }
            }
        }
        return mAddCollectService;
    }
    public Call getConfig(HashMap<String,Object> hashMap, final NetCallBack<AddCollectResponse> callBack) {
        // Runs on the caller's thread before the call is enqueued, so a view can show loading
        // before any reply arrives.
        callBack.onNetStart();
        Call<String> addCollectCall = ApiAddCollect.getInstance().getConfigFromServer(hashMap);
        addCollectCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                if (response != null && response.isSuccessful() && response.body() != null &&
                        !response.body().equals("")) {
                    String body = response.body();
                    // A body that is not JSON is reported as a failure as well.
                    AddCollectResponse data;
                    try {
                        data = AddCollectResponse.objectFromData(body);
                    } catch (Exception e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(data);
                }else {
                    // Every failure path passes null, so the callback must not dereference its
                    // argument.
                    callBack.onNetFail(null);

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        // The returned Call can cancel the request, but AddCollectPresenter does not keep it.
        return addCollectCall;
    }

}
