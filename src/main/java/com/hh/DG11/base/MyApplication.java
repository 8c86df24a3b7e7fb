package com.hh.DG11.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.db.DaoMaster;
import com.hh.DG11.db.DaoSession;
import com.hh.DG11.push.PushEumn;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.widget.UnicornRequestPermissionEvent;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 新版Application（同时是旧版的JessicaApplication）：全局实例、版本信息、当前Activity、搜索历史数据库
 */
public class MyApplication extends JessicaApplication {

    /**
     * Hides JessicaApplication.instance; the base class sets its own first in super.onCreate.
     */
    public static MyApplication instance;
    private static Activity curActivity;
    /**
     * Defaults to true; LoadingActivity sets it to true again before opening the splash page.
     */
    private boolean isCoopenToMain = true;
    private DaoSession searchHistoryDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The latest resumed Activity. It is cleared only when that same Activity is
                // destroyed, so after a pause it still points to it.
                curActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (curActivity == activity) {
                    curActivity = null;
                }
            }
        });
        // 用户已同意隐私政策时直接初始化SDK，否则在MainActivity中同意后初始化
        if (SharedPreferencesUtils.isAgreePolicy()) {
            agreePolicyAfterinit();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 当前应用的包信息（versionName等）
     */
    public static PackageInfo packageInfo() {
        // If the package is not found, an empty PackageInfo comes back and its versionName is
        // null.
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return new PackageInfo();
        }
    }

    /**
     * 当前显示的Activity
     */
    public static Activity getCurActivity() {
        return curActivity;
    }

    /**
     * 用户同意隐私政策后初始化推送（注册设备，在线通知点击后按消息类型跳转）和客服
     */
    public void agreePolicyAfterinit() {
        final Context context = getApplicationContext();
        PushAgent pushAgent = PushAgent.getInstance(context);
        // The token is saved only on success; a failure keeps any token stored earlier.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SharedPreferencesUtils.getInstance(context).setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Foreground state is read at click time, not at registration.
                PushEumn.swichUmengPush(msg, context, PushEumn.isOnForeground(context), false);
            }
        });
        // 客服：权限申请前先弹框说明用途
        YSFOptions options = new YSFOptions();
        options.sdkEvents = new SDKEvents();
        options.sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                // Only event type 5 gets a handler; every other type returns null.
                return eventType == 5 ? new UnicornRequestPermissionEvent(context) : null;
            }
        };
        Unicorn.init(context, "YOUR_UNICORN_APP_KEY", options, null);
    }

    public boolean isCoopenToMain() {
        return isCoopenToMain;
    }

    public void setCoopenToMain(boolean coopenToMain) {
        isCoopenToMain = coopenToMain;
    }

    /**
     * 搜索历史等本地缓存数据库
     */
    public DaoSession getSearchHistoryDaoSession() {
        // Created on the first call and reused afterwards. greenDAO's DevOpenHelper drops and
        // recreates all tables when the schema version rises, so cached history is lost then.
        if (searchHistoryDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "search_history.db");
            searchHistoryDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return searchHistoryDaoSession;
    }
}
