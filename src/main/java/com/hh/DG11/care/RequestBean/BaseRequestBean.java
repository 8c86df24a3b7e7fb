/*
 * Abstract holder for the four shared request values, read once at construction, with toMap left
 * to subclasses.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public abstract class BaseRequestBean {
    private HashMap<String, Object> param;
    private final String             version=MyApplication.packageInfo().versionName;
    private final String             deviceId=SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String             jf= SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String             token=SharedPreferencesUtils.getToken(MyApplication.instance);

    /**
     * Resets the held map, creating it on first use, and puts version, deviceId, jf and token into
     * it.
     */
    private void  putBase() {
        if (param == null){
            param = new HashMap<>();
        }else{
            param.clear();
        }
        param.put("version",version);
        param.put("deviceId",deviceId);
        param.put("jf",jf);
        param.put("token",token);
    }

    public abstract HashMap<String, Object> toMap() ;
}
