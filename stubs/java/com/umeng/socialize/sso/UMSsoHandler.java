// Stand-in for old UMeng social's sign-in handler (not served; a third-party sign-in service).
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
