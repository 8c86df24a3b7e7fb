/*
 * Sends the add-to-favourites request and turns its outcome into NetCallBack calls. getConfig
 * calls onNetStart and queues the call built by ApiAddCollection. It then reports either
 * onNetSuccess with the parsed AddCollectionResponse, or onNetFail(null) for a transport error, an
 * unsuccessful or empty reply, or JSON that cannot be parsed.
 */
package com.hh.DG11.my.collection.addcollection.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//收藏产品
public class AddCollectionService {
    /**
     * Lazily created singleton; volatile plus the second null check inside the lock keep two
     * threads from both constructing it.
     */
    private static volatile AddCollectionService mAddCollectionService;

    public static AddCollectionService getMyCollectionService() {
        if (mAddCollectionService == null) {
            synchronized (AddCollectionService.class) {
                if (mAddCollectionService == null) {
                    mAddCollectionService = new AddCollectionService();
                }

            }
        }
        return mAddCollectionService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<AddCollectionResponse> myCollectionResponseNetCallBack) {
        // onNetStart fires synchronously before the request is queued, so the caller sees the
        // start before any result.
        myCollectionResponseNetCallBack.onNetStart();
        Call<String> stringCall = ApiAddCollection.getInstance().getConfigFromServer(map);
        stringCall.enqueue(new Callback<String>() {


            @Override
            public void onFailure(Call<String> call, Throwable t) {

                myCollectionResponseNetCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A non-2xx status, a null body or an empty body all count as failure, and none of
                // them is parsed.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    myCollectionResponseNetCallBack.onNetFail(null);
                } else {
                    String string = response.body();
                    AddCollectionResponse myCollectionResponse;
                    try {
                        myCollectionResponse = AddCollectionResponse.objectFromData(string);
                    } catch (RuntimeException e) {
                        myCollectionResponseNetCallBack.onNetFail(null);
                        // Returning here means a parse failure reports only onNetFail.
                        return;
                    }
                    myCollectionResponseNetCallBack.onNetSuccess(myCollectionResponse);
                }

            }
        });

        // The queued call is returned so the caller can cancel it.
        return stringCall;

    }
}
