package com.hh.DG11.my.mysecret.themelist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThemeListService {

    private static volatile ThemeListService mThemeListService;

    public static ThemeListService getThemeListService() {
        if (mThemeListService == null) {//第一次判断，后面都不用走了，注意代码块在同步块的里面
            synchronized (ThemeListService.class) {
                if (mThemeListService == null) {//第二次判断肯定要有，的确，并发情况可能多个线程在同步块外面等着，若第一个线程进去后不加判断又会实例化
                    mThemeListService = new ThemeListService();
                }
            }
        }
        return mThemeListService;
    }

    public Call getConfig(HashMap<String, Object> whereSmsCodeParams, final NetCallBack<ThemeListResponse> callBack) {
        // Start is signalled before enqueueing so the loading state comes first.
        callBack.onNetStart();
        Call<String> call = ApiThemeList.getInstance().getConfigFromServer(whereSmsCodeParams);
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
                // A bad status, null body and empty body are all reported as failure, each with
                // null data.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String strJson = response.body();
                    // Bad JSON is reported through onNetFail with null data.
                    ThemeListResponse data;
                    try {
                        data = ThemeListResponse.objectFromData(strJson);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(data);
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
        // Returned so the caller can cancel the pending request.
        return call;
    }
}
