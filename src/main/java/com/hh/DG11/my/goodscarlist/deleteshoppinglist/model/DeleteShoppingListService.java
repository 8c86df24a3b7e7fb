/*
 * Sends the delete-shopping-list request asynchronously and reports the result through a
 * NetCallBack. getConfig calls onNetStart, gets the Call from ApiDeleteShoppingList and enqueues
 * it. Each outcome ends in one call to either onNetFail, which always receives null, or
 * onNetSuccess with the parsed reply. The returned Call lets the caller cancel the request.
 */
package com.hh.DG11.my.goodscarlist.deleteshoppinglist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteShoppingListService {
    private static volatile DeleteShoppingListService mDeleteShoppingListService;

    public static DeleteShoppingListService getDeleteShoppingListPostRequestService() {
        if (mDeleteShoppingListService == null) {
            synchronized (DeleteShoppingListService.class) {
                if (mDeleteShoppingListService == null) {
                    mDeleteShoppingListService = new DeleteShoppingListService();
                }
            }
        }
        return mDeleteShoppingListService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<DeleteShoppingListResponse> callBack) {
        // Fires on the caller's thread before the request is built or enqueued.
        callBack.onNetStart();
        Call<String> call = ApiDeleteShoppingList.getInstance()
                .getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors and cancellation both end here; the Throwable is not passed on.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A failed HTTP status, a null body or an empty string all go to onNetFail; for
                // example, a 404, or a 200 whose body is "".
                if (response == null || !response.isSuccessful() || response.body() == null ||
                        response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String data = response.body();
                    // A JSON parse exception here is reported through onNetFail.
                    DeleteShoppingListResponse mDeleteShoppingListResponse;
                    try {
                        mDeleteShoppingListResponse = DeleteShoppingListResponse.objectFromData(data);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Reached only when parsing succeeded; whether the server reports success is
                    // left to the receiver to read from the parsed reply.
                    callBack.onNetSuccess(mDeleteShoppingListResponse);
                }
            }
        });
        return call;
    }
}
