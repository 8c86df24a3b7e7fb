/*
 * Collects the memberId for a follow request and turns it into a parameter map together with
 * version, deviceId, jf and token. Those four are read once, when the bean is created, so a bean
 * built before the token changes keeps the old one.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 *关注请求参数
 */

public  class AddAttentionRequestBean {
    private HashMap<String, Object> param;
    private  String             memberId;
    private final String             version=MyApplication.packageInfo().versionName;
    private  final String             deviceId=SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private  final String             jf= SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private  final String             token=SharedPreferencesUtils.getToken(MyApplication.instance);

    public String getMemberId() {
        return memberId;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Clears and refills one held map, so every call returns the same instance; a memberId that
     * was never set is put as null.
     */
    public HashMap<String, Object> toMap() {
        if (param == null){
            param = new HashMap<>();
        }else{
            param.clear();
        }
        param.put("memberId", this.memberId);
        param.put("version",version);
        param.put("deviceId",deviceId);
        param.put("jf",jf);
        param.put("token",token);
        return param;
    }

}
