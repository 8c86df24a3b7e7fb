/*
 * Builds the parameter map for a paged list of followed people. Paging starts at page 1 with
 * pageSize 10, and optType defaults to empty. Version, deviceId, jf and token are captured at
 * construction, and each has a setter that can replace it.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 关注美人列表参数
 */

public class AttentionRequestBean {
    private HashMap<String, Object> param;
    private  String             version=MyApplication.packageInfo().versionName;
    private  String             deviceId=SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private  String             jf= SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private  int                  pageSize=10;
    private  int                  page=1;
    private  String               token=SharedPreferencesUtils.getToken(MyApplication.instance);
    private  String               optType="";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public String getJf() {
        return jf;
    }
    public void setJf(String jf) {
        this.jf = jf;
    }


    public int getPageSize() {
        return pageSize;
    }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Clears and refills the one held map with seven keys, so every call returns that same
     * instance and drops any entries a caller added earlier. Setting page to 3 before the call
     * sends page 3, with the other values as they stand.
     */
    public HashMap<String, Object> toMap() {
        if (param == null){
            param = new HashMap<>();
        }else{
            param.clear();
        }
        param.put("version",version);
        param.put("deviceId",deviceId);
        param.put("jf",jf);
        param.put("pageSize",pageSize);
        param.put("page",page);
        param.put("token",token);
        param.put("optType",optType);
        return param;
    }
}
