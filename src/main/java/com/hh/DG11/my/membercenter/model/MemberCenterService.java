package com.hh.DG11.my.membercenter.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：会员中心服务
 */

public class MemberCenterService {
    /**
     * volatile for the same double-checked locking as in ApiMemberCenter, so one shared service is
     * used.
     */
    private static volatile MemberCenterService mMemberCenterService;

    public static MemberCenterService getMemberCenterService() {
        if (mMemberCenterService == null) {
            synchronized (MemberCenterService.class) {
                if (mMemberCenterService == null) {
                    mMemberCenterService = new MemberCenterService();
                }
            }
        }
        return mMemberCenterService;
    }

    /**
     * 获取配置文件
     *
     * @param map    参数
     * @param memberCenterResponseNetCallBack 结果
     */
    public Call getConfig(HashMap<String, Object> map,
                                  final NetCallBack<MemberCenterResponse> memberCenterResponseNetCallBack) {
        //onStart
        memberCenterResponseNetCallBack.onNetStart();
         // onNetStart has already run at this point, on the caller's thread, before the request is
         // queued.
         Call<String> call = ApiMemberCenter.getInstance().getConfigFromServer(map);
        // Asynchronous. On Android, Retrofit delivers these callbacks on the main thread, so the
        // callback may touch views.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A missing response, an HTTP error, a null body and an empty body all count as
                // failure. The failure callback gets null in every case, so callers cannot tell
                // these apart.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    //onfail
                    memberCenterResponseNetCallBack.onNetFail(null);
                    return;
                }
                String jsonString= response.body();
                MemberCenterResponse memberCenterResponse;
                try {
                    memberCenterResponse = MemberCenterResponse.objectFromData(jsonString);
                } catch (RuntimeException e) {
                    //onfail
                    memberCenterResponseNetCallBack.onNetFail(null);
                    return;
                }
                //onSuccess
                memberCenterResponseNetCallBack.onNetSuccess(memberCenterResponse);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors and cancellation arrive here and are also reported as a null
                // failure.
                memberCenterResponseNetCallBack.onNetFail(null);
            }
        });

        // Returned so the caller can cancel the request; a cancelled call still ends in onFailure.
        return call;
    }
}
