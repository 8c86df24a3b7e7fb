/*
 * Collects the details of one share action, namely item id, share type, mall id, country id and
 * content type, together with the version, device id, jf value and token, into a parameter map.
 * The session values are filled in at construction but, unlike most sibling beans, have setters,
 * so a caller may overwrite any of them before calling toMap.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ShareRequestBean {
    private String infoId = "";
    private String shareType = "";
    private String mallId = "";
    private String countryId = "";
    private String contentType = "";
    /**
     * Not final: setVersion, setDeviceId, setJf and setToken replace the values captured at
     * construction.
     */
    private String version = MyApplication.packageInfo().versionName;
    private String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    public String getContentType() {
        return contentType;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getJf() {
        return jf;
    }

    public String getMallId() {
        return mallId;
    }

    /**
     * Returns the map last filled by toMap, or null before the first call unless setParam supplied
     * one.
     */
    public HashMap<String, Object> getParam() {
        return param;
    }

    public String getShareType() {
        return shareType;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    /**
     * Any map given here is cleared and refilled by the next toMap call.
     */
    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Declared after the accessors, which still works because field order does not matter to
     * methods.
     */
    private HashMap<String, Object> param;

    /**
     * Always writes nine keys; setting a field to null stores a null value rather than leaving the
     * key out.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("infoId", infoId);
        param.put("shareType", shareType);
        param.put("mallId", mallId);
        param.put("countryId", countryId);
        param.put("contentType", contentType);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
