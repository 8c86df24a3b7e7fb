// Stand-in for the Qiyu (Unicorn) customer-service SDK (not served; a customer service): there is
// no service to chat with; it accepts the calls and reports nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    /** 没有客服服务可连接，只接受配置 */
    public static boolean init(Context context, String appKey, YSFOptions options, Object imageLoader) {
        return true;
    }

    public static void openServiceActivity(Context context, String title, Object source) {
    }
}
