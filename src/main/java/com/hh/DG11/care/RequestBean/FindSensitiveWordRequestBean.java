/*
 * Bundles a piece of text with the app version, device id, jf value and token into one parameter
 * map; set the content first, then call toMap.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class FindSensitiveWordRequestBean {
    /**
     * Starts as an empty string, so toMap sends "" if setContent is never called; setContent(null)
     * puts a null value in the map, which HashMap accepts.
     */
    private String content = "";
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private HashMap<String, Object> param;

    /**
     * Clears and refills one shared map, so results of earlier calls change along with it.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("content", content);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
