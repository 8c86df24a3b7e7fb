/*
 * Requests the coupon-area configuration from the server and turns the raw string reply into a
 * CouponAreaResBean with Gson. getConfig tells the callback the request is starting, sends the
 * parameter map through ApiMoreCouponList, and then calls exactly one of onNetSuccess or onNetFail
 * for each request. A failure never carries a bean. One shared instance is created lazily and
 * handed out by the static getter.
 */
package com.hh.DG11.home.morecouponlist.model;

import com.google.gson.Gson;
import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreCouponListService {

    /**
     * Marked volatile so a thread that reads a non-null reference also sees a fully built
     * instance; the getter's first check, which takes no lock, relies on this.
     */
    private static volatile MoreCouponListService mMoreCouponListService;

    public static MoreCouponListService getMoreCouponListService(){
        if (mMoreCouponListService ==null){
            synchronized (MoreCouponListService.class){
                if (mMoreCouponListService ==null){
                    mMoreCouponListService =new MoreCouponListService();
                }
            }
        }
        return mMoreCouponListService;
    }

    /**
     * onNetStart runs on the caller's thread before the request is queued. The returned Call lets
     * the caller cancel the request.
     */
    public Call getConfig(HashMap<String, Object> hashMap, final NetCallBack<CouponAreaResBean> callBack){
        callBack.onNetStart();
        Call<String> request = ApiMoreCouponList.getInstance().getConfigFromServer(hashMap);
        request.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Five cases all end in onNetFail(null): a non-2xx status, a null body, an
                        // empty body, a body Gson cannot parse, and a transport failure. Callers
                        // cannot tell these apart.
                        if (!response.body().equals("")) {
                            String responseStr = response.body();
                            Gson gson = new Gson();
                            CouponAreaResBean res;
                            try {
                                res = gson.fromJson(responseStr, CouponAreaResBean.class);
                            } catch (RuntimeException e) {
                                callBack.onNetFail(null);
                                return;
                            }
                            callBack.onNetSuccess(res);
                        } else {
                            callBack.onNetFail(null);
                        }
                    } else {
                        callBack.onNetFail(null);
                    }
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        return  request;
    }

}
