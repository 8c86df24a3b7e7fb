/*
 * Builds the parameters for a user-info request: the member id set by the caller plus the version,
 * device id, jf and token captured once at construction.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class UserInfoRequestBean {
    
    private String memberId;
    
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);
    
    private HashMap<String, Object> param;
    
    public String getMemberId() {
        return memberId;
    }
    
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    
    /**
     * Reuses one map per bean, clearing it first, so any map handed out earlier reflects the
     * latest call.
     */
    public HashMap<String, Object> toMap() {
        if (param == null)
            param = new HashMap<>();
        else
            param.clear();
        
        // memberId starts as null. If setMemberId was never called, the map still gets the key,
        // with a null value, which HashMap permits.
        param.put("memberId", memberId);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
