// Stand-in for UMeng analytics (not served; an analytics service): accepts the calls, reports nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * Every method here has an empty body, so nothing is recorded or sent to UMeng.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onKillProcess(Context context) {
    }
}
