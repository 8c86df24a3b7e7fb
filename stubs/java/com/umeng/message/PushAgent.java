// Stand-in for UMeng push (not served; a push service): accepts the calls, registers nowhere
// and reports nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** 没有推送服务可注册 */
    public void register(IUmengRegisterCallback callback) {
    }

    /** 没有推送服务，不会有通知点击 */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void onAppStart() {
    }

    public void enable() {
    }

    public void disable() {
    }
}
