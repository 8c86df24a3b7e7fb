package com.hh.DG11.my.mysecret.singledetailcomment.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalExposureDetailCommentService {
    private static volatile GlobalExposureDetailCommentService mGlobalExposureDetailCommentService;

    public static GlobalExposureDetailCommentService getGlobalExposureDetailCommentService() {
        if (mGlobalExposureDetailCommentService == null) {//第一次判断，后面都不用走了，注意代码块在同步块的里面
            synchronized (GlobalExposureDetailCommentService.class) {
                if (mGlobalExposureDetailCommentService == null) {//第二次判断肯定要有，的确，并发情况可能多个线程在同步块外面等着，若第一个线程进去后不加判断又会实例化
                    mGlobalExposureDetailCommentService = new GlobalExposureDetailCommentService();
                }
            }
        }
        return mGlobalExposureDetailCommentService;
    }

    public Call getConfig(HashMap<String, Object> whereSmsCodeParams, final NetCallBack<GlobalExposureDetailCommentResponse> callBack) {
        // onNetStart runs synchronously before the request is queued, so loading is shown before
        // any response can arrive.
        callBack.onNetStart();
        Call<String> call = ApiGlobalExposureDetailComment.getInstance().getConfigFromServer(whereSmsCodeParams);
        call.enqueue(new Callback<String>() {
            /**
             * invoked for a received HTTP response.
             * <p>
             * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
             * Call {@link Response#isSuccessful()} to determine if the response indicates success.
             *
             * @param call
             * @param response
             */
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // An unsuccessful status, a null body and an empty body are all treated as
                // failure, so the caller never parses an empty string.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    // Failure always passes null data, so callers must not read the argument.
                    callBack.onNetFail(null);
                } else {
                    String strJson = response.body();
                    // Parsing runs inside the callback; malformed JSON is reported through
                    // onNetFail.
                    GlobalExposureDetailCommentResponse parsed;
                    try {
                        parsed = GlobalExposureDetailCommentResponse.objectFromData(strJson);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(parsed);
                }
            }

            /**
             * Invoked when a network exception occurred talking to the server or when an unexpected exception
             * occurred creating the request or processing the response.
             *
             * @param call
             * @param t
             */
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        // The call is returned so the caller can cancel it.
        return call;
    }
}
