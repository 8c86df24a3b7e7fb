// Stand-in for the cn.swu pull-to-refresh list's last-refresh time (not served): kept in the
// app's shared preferences.
package cn.swu.pulltorefresh;

import android.content.Context;

public class RefreshTime {
    private static final String PREFS = "pull_to_refresh_time";
    private static final String KEY = "refresh_time";

    public static String getRefreshTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void setRefreshTime(Context context, String time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, time).apply();
    }
}
