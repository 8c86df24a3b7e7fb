/*
 * Runs the country-list request asynchronously and reports the outcome through a NetCallBack with
 * a string body. getConfig calls onNetStart synchronously before enqueueing. Retrofit then
 * delivers either onNetFail with null or onNetSuccess with the raw body. The enqueued Call is also
 * returned to the caller.
 */
package com.hh.DG11.my.setting.selectcountry.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCountryService {

    private static volatile SelectCountryService mSelectCountryService;

    public static SelectCountryService getSelectCountryService() {
        if(mSelectCountryService == null) {
            synchronized(SelectCountryService.class) {
                if(mSelectCountryService == null) {
                    mSelectCountryService = new SelectCountryService();
                }
            }
        }
        return mSelectCountryService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<String> callBack){
        callBack.onNetStart();
        Call<String> httpResultCall = ApiSelectCountry.getInstance().getConfigFromServer(params);
        httpResultCall.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and exceptions give the callback no response object, only null.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A response counts as success only when its status is 2xx and its body is neither
                // null nor an empty string. Any other status, a null body or an empty body goes to
                // onNetFail.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String httpResult = response.body();
                    callBack.onNetSuccess(httpResult);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return httpResultCall;
    }
}
