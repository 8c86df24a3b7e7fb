/*
 * Runs the union coupon list request through a callback flow. onNetStart is reported
 * synchronously, the Retrofit call from ApiUnionCouponList is enqueued, and the raw string body is
 * later parsed into UnionCouponListResponse. For each call, one of onNetSuccess or onNetFail
 * follows on the thread where Retrofit delivers callbacks.
 */
package com.hh.DG11.my.unioncoupon.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnionCouponListService {

    /**
     * Created once, lazily, by double-checked locking; the class has no per-instance state.
     */
    private volatile static UnionCouponListService mUnionCouponListService;

    public static UnionCouponListService getUnionCouponListService(){
        if(mUnionCouponListService ==null){
            synchronized (UnionCouponListService.class){
                if(mUnionCouponListService ==null){
                    mUnionCouponListService =new UnionCouponListService();
                }
            }
        }
        return mUnionCouponListService;
    }
    /**
     * 请求银联优惠券列表，结果通过回调返回
     */
    public Call getConfig(HashMap<String, Object> map,final NetCallBack<UnionCouponListResponse> getConfigCallBack){
        //1.网络请求前的处理，譬如提示框
        getConfigCallBack.onNetStart();

        //2.通过Retrofit获取Call对象
        Call<String> call = ApiUnionCouponList.getInstance().getConfigFromServer(map);

        //3.执行网络请求，异步执行见enqueue，同步执行见execute
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call,Throwable t) {
                //网络请求失败
                getConfigCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call,Response<String> response) {
                Log.d("A","A");
                // Success requires a 2xx status and a body that is neither null nor empty; an
                // empty string counts as failure.
                if(response!=null && response.isSuccessful() && response.body()!=null && !response.body().equals("")){
                    //接受成功，把字符串封装为一个对象，把此对象交给回调
                    String json=response.body();
                    // A body that is not valid JSON is treated as a failure.
                    UnionCouponListResponse obj;
                    try {
                        obj=UnionCouponListResponse.objectFromData(json);
                    } catch (RuntimeException e) {
                        getConfigCallBack.onNetFail(null);
                        // The return stops onNetSuccess from running after a parse failure has
                        // already been reported.
                        return;
                    }
                    getConfigCallBack.onNetSuccess(obj);
                }else{
                    //其他情况，譬如响应体为空，按失败处理
                    getConfigCallBack.onNetFail(null);
                }
            }
        });

        //4.返回Call
        return call;
    }
}
