/*
 * Holds the paging, filter and identity values for a follow-list query and flattens them into a
 * map for the request. Defaults are page 1, pageSize 10, and empty attentionType and searchWord.
 * Version, deviceId, jf and token are taken when the bean is built and can be replaced through
 * setters. toMap fills a single map, which setParam can swap for another.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 关注列表参数
 */

public  class AttentionListRequestBean {
    private  String             attentionType="";
    private  String                searchWord="";
    private  String             memberId;
    private HashMap<String, Object> param;
    private  String             version=MyApplication.packageInfo().versionName;
    private  String             deviceId=SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private  String             jf= SharedPreferencesUtils.getAppPath(MyApplication.instance);

    public String getAttentionType() {
        return attentionType;
    }
    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }
    public int getPageSize() {
        return pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * These are declared after the methods but are still initialized with the other fields before
     * the constructor body runs, so the defaults are in place from the start.
     */
    private  int                  pageSize=10;
    private  int                  page=1;
    private  String               token=SharedPreferencesUtils.getToken(MyApplication.instance);
    public void setAttentionType(String attentionType) {
        this.attentionType = attentionType;
    }
    public String getSearchWord() {
        return searchWord;
    }
    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
    public String getMemberId() {
        return memberId;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public HashMap<String, Object> getParam() {
        return param;
    }

    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }
    /**
     * The held map is cleared first, so a map returned earlier is overwritten; after
     * setParam(null), a new map is allocated. attentionType is sent under both attentionType and
     * friendType, so "2" gives both keys the value "2".
     */
    public HashMap<String, Object> toMap() {
        if (param == null){
            param = new HashMap<>();
        }else{
            param.clear();
        }
        param.put("memberId", memberId);
        param.put("attentionType", attentionType);
        param.put("searchWord", searchWord);
        param.put("friendType", attentionType);
        param.put("version",version);
        param.put("deviceId",deviceId);
        param.put("jf",jf);
        param.put("pageSize",pageSize);
        param.put("page",page);
        param.put("token",token);
        return param;
    }
}
