/*
 * Builds the favorite request parameters from a globalExposureId, which defaults to empty, plus
 * version, deviceId, jf and token captured at construction.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 *   收藏
 */

public class CollectRequestBean {
    private HashMap<String, Object> param;
    private  String                globalExposureId="";
    private  final String             version=MyApplication.packageInfo().versionName;
    private  final String             deviceId= SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private  final String             jf= SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private  final String             token=SharedPreferencesUtils.getToken(MyApplication.instance);

    public String getGlobalExposureId() {
        return globalExposureId;
    }
    public void setGlobalExposureId(String globalExposureId) {
        this.globalExposureId = globalExposureId;
    }

    /**
     * Clears and refills one held map, so each call returns the same instance. The id is sent as
     * it stands, so one that was never set goes out as an empty string.
     */
    public HashMap<String, Object> toMap() {
        if (param == null){
            param = new HashMap<>();
        }else{
            param.clear();
        }
        param.put("globalExposureId", this.globalExposureId);
        param.put("version",version);
        param.put("deviceId",deviceId);
        param.put("jf",jf);
        param.put("token",token);
        return param;
    }

}
