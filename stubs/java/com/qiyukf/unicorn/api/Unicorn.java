// Stand-in for the Qiyu (Unicorn) customer-service SDK (not served; a customer service): there is
// no service to chat with, so opening it only says so.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {

    /** 没有客服服务可连接，只接受配置 */
    public static boolean init(Context context, String appKey, YSFOptions options, Object imageLoader) {
        return true;
    }

    public static void openServiceActivity(Context context, String title, Object source) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
