// Stand-in for Alipay's AuthTask (not served; a third-party sign-in service): Alipay is never
// reached, so the result carries no authorisation (no resultStatus, no auth code).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return new HashMap<>();
    }
}
