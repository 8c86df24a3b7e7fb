// Stand-in for Alipay's AuthTask (not served; a third-party sign-in service): Alipay is never
// reached. The result carries no authorisation (no resultStatus, no auth code) unless a test's own
// setAuthCode gave an auth code; then it answers authorised (resultStatus 9000, result_code 200).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static volatile String authCode;

    public AuthTask(Activity activity) {
    }

    /** Tests only: the auth code the user's authorisation answers with; null clears it. */
    public static void setAuthCode(String code) {
        authCode = code;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String code = authCode;
        if (code != null) {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code=" + code);
        }
        return result;
    }
}
