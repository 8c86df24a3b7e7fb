/*
 * Builds the parameter map for one item's details: item id, page size, and version, device id, jf
 * value and token. All fields are package-private with setters, so the session values captured at
 * construction can be replaced before toMap is called.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class TopicDetailRequestBean {
    /**
     * Has no default, so toMap puts a null infoId into the map unless setInfoId was called.
     */
    String infoId;
    /**
     * Sent as 10 unless changed; this bean has no page field, so no page key is included.
     */
    int pageSize = 10;
    /**
     * These four start from the application and shared preferences at construction, and their
     * setters overwrite them.
     */
    String version = MyApplication.packageInfo().versionName;
    String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    private HashMap<String, Object> param;

    public String getDeviceId() {
        return deviceId;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getJf() {
        return jf;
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

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setJf(String jf) {
        this.jf = jf;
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
     * Always writes six keys into one reused map; a map from an earlier call is cleared and
     * refilled.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("infoId", infoId);
        param.put("pageSize", pageSize);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
