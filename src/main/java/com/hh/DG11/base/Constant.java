/*
 * Holds app-wide flags and static helpers for newer screens. It records the user's navigation path
 * in shared preferences and sends analytics events with joined labels. It sends ad monitoring
 * requests whose responses are ignored, and loads a captcha image into an ImageView. The
 * monitoring helpers share one lazily created OkHttpClient.
 */
package com.hh.DG11.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 新版常量与公共方法
 */
public class Constant {

    /**
     * 是否为测试环境（选择测试/正式服务器）
     */
    public static final Boolean isDebug = false;

    /**
     * 是否开启埋点（曝光、点击、itemModule上报）
     */
    public static final Boolean isPoll = true;

    /**
     * 是否接收推送通知（设置页开关）
     */
    public static boolean IS_ACCEPT_NOTIFYCATION = true;

    /**
     * 用户协议
     */
    public static final String agreement = "http://app.example/html5/useragent/agreement.html";

    /**
     * 隐私政策
     */
    public static final String privacy_policy = "http://app.example/html5/useragent/privacyPolicy.html";

    /**
     * Created on the first monitoring request and reused by every later one.
     */
    private static OkHttpClient monitoringClient;

    /**
     * 记录用户路径（jf）：路径中已有该节点时回到该节点（去重），否则追加到末尾，如 "home,countryHot" + "item05"
     */
    public static void appPathDuplicateRemoval(Context context, String path) {
        // A null context or an empty path leaves the stored path untouched.
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        String appPath = SharedPreferencesUtils.getAppPath(context);
        List<String> nodes = new ArrayList<>();
        if (!TextUtils.isEmpty(appPath)) {
            // Without this check, an empty stored path would split into one empty node.
            nodes.addAll(Arrays.asList(appPath.split(",")));
        }
        // Example: stored "home,countryHot,item05" with path "countryHot" gives index 1, and the
        // path is cut back to "home,countryHot". With path "item06", the index is -1 and the path
        // becomes "home,countryHot,item05,item06".
        int index = nodes.indexOf(path);
        if (index >= 0) {
            nodes = nodes.subList(0, index + 1);
        } else {
            nodes.add(path);
        }
        // Saves the trimmed or extended path as one comma-joined string, replacing the old value.
        SharedPreferencesUtils.getInstance(context).setAppPath(TextUtils.join(",", nodes));
    }

    /**
     * 友盟自定义事件，非空的参数以"+"连接作为事件标签
     */
    public static void UMengEvent(Context context, String eventId, String value1, String value2, String value3) {
        // Empty or null values are skipped, so (ctx, "e", "a", null, "c") sends label "a+c". With
        // all three empty, the event is sent with no label.
        List<String> values = new ArrayList<>();
        for (String value : new String[]{value1, value2, value3}) {
            if (!TextUtils.isEmpty(value)) {
                values.add(value);
            }
        }
        if (values.isEmpty()) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, TextUtils.join("+", values));
        }
    }

    /**
     * 广告监测：曝光（monitoringUrl为监测地址）
     */
    public static void onCountlyExpose(View adView, String monitoringUrl) {
        // The view is only checked for null; nothing else is read from it.
        if (adView != null) {
            sendMonitoring(monitoringUrl);
        }
    }

    /**
     * 广告监测：点击
     */
    public static void onCountlyClick(String monitoringUrl) {
        sendMonitoring(monitoringUrl);
    }

    /**
     * MMA广告监测：曝光（曝光地址为monitoringUrl以","分隔的第一段）
     */
    public static void onCountlyMMAExpose(View adView, String exposeUrl) {
        // The address is sent as given; no splitting happens in this method.
        if (adView != null) {
            sendMonitoring(exposeUrl);
        }
    }

    /**
     * MMA广告监测：点击（点击地址为monitoringUrl以","分隔的第二段）
     */
    public static void onCountlyMMAClick(String clickUrl) {
        sendMonitoring(clickUrl);
    }

    /**
     * 请求监测地址，结果不处理
     */
    private static void sendMonitoring(String url) {
        // Null or empty addresses are dropped without a request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Leading and trailing spaces are trimmed first; an address that HttpUrl cannot parse
        // returns null and is dropped without error.
        HttpUrl httpUrl = HttpUrl.parse(url.trim());
        if (httpUrl == null) {
            return;
        }
        if (monitoringClient == null) {
            monitoringClient = new OkHttpClient();
        }
        // The call is asynchronous. Failures are ignored, and each response is closed so its
        // connection can be released.
        monitoringClient.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                response.close();
            }
        });
    }

    /**
     * 获取图片验证码并显示
     */
    public static void bitmapCode(final ImageView imageView) {
        // Sends the device id, device token and app version from MyApplication, so
        // MyApplication.instance must already be set.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        ApiGenerator.getApiService().imgCodePostRequest("imgCode", map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ResponseBody body = response.body();
                // A missing body, such as on a failed reply, leaves the current image in place.
                if (body == null) {
                    return;
                }
                try {
                    byte[] bytes = body.bytes();
                    // Bytes that do not decode to an image give null, and the view then keeps its
                    // old image.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null && imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the body on every path, including after a read error.
                    body.close();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }
}
