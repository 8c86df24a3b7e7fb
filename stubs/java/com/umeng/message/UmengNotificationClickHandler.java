// Stand-in for UMeng push's notification click handler (not served; a push service): the app
// overrides dealWithCustomAction to open the screen a tapped notification names. With no push
// service here, nothing delivers a notification to it.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
