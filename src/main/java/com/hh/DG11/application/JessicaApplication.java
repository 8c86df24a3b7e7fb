/*
 * Application subclass that stores itself and its application context in static fields for global
 * access. It also keeps a list of activities that register themselves, so that exit can finish all
 * of them at once.
 */
package com.hh.DG11.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

/**
 * 旧版Application：保存全局Context，记录打开的Activity以便退出时一并关闭
 */
public class JessicaApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance and getContext must not be called before the
     * application is created.
     */
    private static JessicaApplication instance;
    private static Context context;
    /**
     * Only addActivity adds to this list and only exit empties it.
     */
    private final List<Activity> activityList = new LinkedList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static JessicaApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        // contains uses equals, which for activities means identity, so an activity that registers
        // twice is stored once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    // 遍历所有Activity并finish
    public void exit() {
        for (Activity activity : activityList) {
            // Skips activities that are already finishing, so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
