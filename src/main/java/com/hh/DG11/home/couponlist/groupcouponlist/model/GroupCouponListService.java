/*
 * Singleton that runs the group coupon list request. It reports start to the callback, then
 * enqueues the Retrofit call from ApiGroupCouponList. It parses the string body into
 * CouponListResponse and reports either success or failure. The queued Call is returned so the
 * caller can cancel it.
 */
package com.hh.DG11.home.couponlist.groupcouponlist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupCouponListService {

    private static volatile GroupCouponListService mGroupCouponListService;

    /**
     * Public, so other instances can exist besides the shared one, and none of them holds state.
     */
    public GroupCouponListService() {
    }

    public static GroupCouponListService getGroupCouponListService() {
        if (mGroupCouponListService == null) {
            synchronized (GroupCouponListService.class) {
                if (mGroupCouponListService == null) {
                    mGroupCouponListService = new GroupCouponListService();
                }
            }
        }
        return mGroupCouponListService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<CouponListResponse> callBack) {
        // Runs synchronously on the calling thread, before the request is queued.
        callBack.onNetStart();
        Call<String> call = ApiGroupCouponList.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {  //enqueue代表重新开启一个线程从服务器返回数据 更新UI或做一些耗时操作
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or setup failure: the callback gets null, not a parsed body.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // An HTTP error status, a null body or an empty body all count as failure, and
                // each is reported with null.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    CouponListResponse GroupCouponListResponse;
                    try {
                        GroupCouponListResponse = CouponListResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(GroupCouponListResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }

}
