/*
 * Sends the exposure request asynchronously through one shared instance and reports back through a
 * NetCallBack. getConfig signals the start, queues the Retrofit call from ApiAddGlobeExposure,
 * then turns the string body into an AddGlobeExposureResponse. A transport error, a null or empty
 * body, or JSON that cannot be parsed all end in onNetFail(null).
 */
package com.hh.DG11.secret.writereview.addglobeexposure.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddGlobeExposureService {
    private static volatile AddGlobeExposureService mAddGlobeExposureService;

    /**
     * Double-checked locking: the field is volatile, so a thread that skips the lock on the outer
     * check still sees an instance that was fully built inside it.
     */
    public static AddGlobeExposureService getHotAddGlobeExposureService() {

        if (mAddGlobeExposureService == null) {
            synchronized (AddGlobeExposureService.class) {
                if (mAddGlobeExposureService == null) {
                    mAddGlobeExposureService = new AddGlobeExposureService();
                }
            }
        }
        return mAddGlobeExposureService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<AddGlobeExposureResponse> callBack) {

        // This runs on the caller's thread before the request is queued, so the start notice
        // always comes before any success or failure callback.
        callBack.onNetStart();

        Call<String> call = ApiAddGlobeExposure.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {

                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A successful HTTP status with a null or empty body is treated as a failure, the
                // same as a transport error.
                if (response.isSuccessful() && response.body() != null && !response.body()
                        .equals("")) {
                    String json = response.body();
                    AddGlobeExposureResponse addGlobeExposureResponse;
                    try {
                        addGlobeExposureResponse = AddGlobeExposureResponse.objectFromData(json);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(addGlobeExposureResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        // The queued call is returned so the caller can cancel it.
        return call;
    }
}
