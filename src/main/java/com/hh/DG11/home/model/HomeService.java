/*
 * Singleton that fetches the home-page configuration through ApiHome and reports to a NetCallBack.
 * It keeps the last good body in ACache under "HomeFragment" and serves that copy when a request
 * fails or returns nothing usable.
 */
package com.hh.DG11.home.model;

import androidx.annotation.NonNull;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.model.ItemDataType.HomeNewBean;
import com.hh.DG11.utils.ACache;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：首页的请求
 */
public class HomeService {
    /**
     * volatile makes the double-checked creation below publish a fully built instance to other
     * threads.
     */
    private static volatile HomeService mHomeService = null;

    private HomeService() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet, and the second
     * null check stops two racing threads from each building one.
     */
    public static HomeService getHomeService() {
        if (mHomeService == null) {
            synchronized (HomeService.class) {
                if (mHomeService == null) {
                    mHomeService = new HomeService();
                }
            }
        }
        return mHomeService;
    }

    /**
     * onNetStart runs at once on the caller's thread, and results arrive later through Retrofit's
     * callback. The returned Call lets the caller cancel the request.
     */
    public Call getConfig(HashMap<String, Object> map,  final NetCallBack<HomeNewBean> netCallBack) {
        netCallBack.onNetStart();
        Call<String> call = ApiHome.getInstance().getConfigFromServer(map);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // A usable body must be a successful response that is non-null and not empty. It
                // is parsed and delivered before it is written to the cache.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    netCallBack.onNetSuccess(HomeNewBean.objectFromData(response.body()));
                    // cache for one day
                    ACache.get(MyApplication.instance).put("HomeFragment", response.body(), 86400);
                } else {
                    String homeCache = ACache.get(MyApplication.instance).getAsString("HomeFragment");
                    // A cached value counts only if it is non-null, non-empty and not the literal
                    // text "null". A success built from it looks the same to the caller as fresh
                    // data.
                    if (homeCache != null && !homeCache.equalsIgnoreCase("null") && !homeCache.equals("") && homeCache.length() > 0) {
                        netCallBack.onNetSuccess(HomeNewBean.objectFromData(homeCache));
                    } else {
                        // With no usable cache, onNetFail still receives whatever
                        // HomeNewBean.objectFromData returns for that value.
                        netCallBack.onNetFail(HomeNewBean.objectFromData(homeCache));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A transport failure uses the same cache fallback as a bad response, so offline
                // users still see the last saved home page within its one-day life.
                String homeCache = ACache.get(MyApplication.instance).getAsString("HomeFragment");
                if (homeCache != null&&!homeCache.equalsIgnoreCase("null") && !homeCache.equals("") && homeCache.length() > 0) {
                    netCallBack.onNetSuccess(HomeNewBean.objectFromData(homeCache));
                } else {
                    netCallBack.onNetFail(HomeNewBean.objectFromData(homeCache));
                }
            }

        });
        return call;
    }
}
