/*
 * Builds query parameters for a paged topic list. The page number starts at 1 and type is fixed at
 * 1. toMap merges these with the version, device id, jf and token read from the app and its stored
 * preferences when the bean is created. Unlike the detail bean, those four values have setters, so
 * a caller can replace any of them before calling toMap.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class TopicListRequestBean {
    
    /**
     * Sent under the key "page", not "pageNo". It starts at 1, so a fresh bean asks for page 1
     * with 10 items.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Has no setter and is package-private, so only code in this package can change the 1 that
     * every map carries.
     */
    int type = 1;
    
    String version = MyApplication.packageInfo().versionName;
    String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    String token = SharedPreferencesUtils.getToken(MyApplication.instance);
    
    private HashMap<String, Object> param;
    
    public String getDeviceId() {
        return deviceId;
    }
    
    public String getJf() {
        return jf;
    }
    
    public int getPageNo() {
        return pageNo;
    }
    
    public int getPageSize() {
        return pageSize;
    }
    
    public String getToken() {
        return token;
    }
    
    public String getVersion() {
        return version;
    }
    
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
    public void setJf(String jf) {
        this.jf = jf;
    }
    
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
    
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
    /**
     * Clears and refills the same map on each call, so a map returned earlier changes too. Values
     * set after a call appear only in the next call's result.
     */
    public HashMap<String, Object> toMap() {
        if (param == null)
            param = new HashMap<>();
        else
            param.clear();
        
        param.put("page", pageNo);
        param.put("pageSize", pageSize);
        param.put("type", type);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
