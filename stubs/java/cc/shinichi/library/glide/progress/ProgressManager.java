// Stand-in for BigImageViewPager's ProgressManager (not served): the one OkHttp client Glide
// loads network images with.
package cc.shinichi.library.glide.progress;

import okhttp3.OkHttpClient;

public class ProgressManager {
    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder().build();
        }
        return sClient;
    }
}
