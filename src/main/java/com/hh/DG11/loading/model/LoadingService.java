/*
 * Singleton that runs network work through ApiLoading. downloadFile streams a response body to a
 * local path, and getConfig posts parameters, parses the JSON reply into a LoadingResponse and
 * reports through a NetCallBack. Both requests are asynchronous through Retrofit's enqueue.
 * getConfig calls onNetStart synchronously before queuing, then one of onNetSuccess or onNetFail
 * when the request ends. The download copy runs on its own new thread so the disk writes stay off
 * the callback thread.
 */
package com.hh.DG11.loading.model;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.utils.LoggerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingService {

    /**
     * volatile for the double-checked locking in getLoadingService.
     */
    private volatile static LoadingService mLoadingService;

    private LoadingService() {

    }

    public static LoadingService getLoadingService() {
        if (mLoadingService == null) {
            synchronized (LoadingService.class) {
                if (mLoadingService == null) {
                    mLoadingService = new LoadingService();
                }
            }
        }
        return mLoadingService;
    }


    /**
     * Copies the body's byte stream into the file at path, replacing any existing file. Errors are
     * logged rather than thrown, and both streams are closed in finally.
     */
    final void writeFileToSDCard(String path, ResponseBody body) {
        InputStream is = null;
        byte[] buf = new byte[1024 * 4];
        int len = 0;
        FileOutputStream fos = null;
        try {
            File file = new File(path);
            is = body.byteStream();
            fos = new FileOutputStream(file);
            // read returns -1 at end of stream, and each pass writes only the len bytes just read;
            // a 10,000-byte body goes out as 4096, 4096 and 1808 bytes.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            LoggerUtils.error(e.getMessage());
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                LoggerUtils.error(e.getMessage());
            }
        }
    }

    /**
     * Only a successful response with a body leads to a write; other responses and request
     * failures write nothing.
     */
    public void downloadFile(final String path, String url) {
        Call<ResponseBody> responseBodyCall = ApiLoading.getInstance().downloadServer(url);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Write the body off the main thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            writeFileToSDCard(path, response.body());
                        }
                    }).start();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Returns the enqueued Call, which the caller may keep to cancel the request.
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<LoadingResponse> callBack) {
        // Runs on the caller's thread before the request is queued.
        callBack.onNetStart();
        Call<String> call = ApiLoading.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An empty or missing body counts as failure. A body Gson cannot parse is
                // reported through onNetFail.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    LoadingResponse loadingResponse;
                    try {
                        loadingResponse = LoadingResponse.objectFromData(body);
                    } catch (Exception e) {
                        LoggerUtils.error(e.getMessage());
                        callBack.onNetFail(null);
                        return;
                    }
                    // Called outside the try, so an exception thrown by the callback itself is not
                    // caught and reported as a parse failure.
                    callBack.onNetSuccess(loadingResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        return call;
    }
}
