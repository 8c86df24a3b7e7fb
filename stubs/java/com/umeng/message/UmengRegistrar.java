// Stand-in for UMeng push registration (not served; a push service): the device is never
// registered, so there is no registration id.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return "";
    }
}
