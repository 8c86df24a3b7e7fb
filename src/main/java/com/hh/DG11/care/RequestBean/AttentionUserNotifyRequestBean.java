/*
 * Builds paged parameters for the notification request, defaulting to page 1 and a pageSize of 1.
 * Version, deviceId, jf and token are captured when the bean is created.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 *  发送消息通知
 */

public class AttentionUserNotifyRequestBean {
    private HashMap<String, Object> param;
    private  int                  page=1;
    private  int                  pageSize=1;
    private final String             version= MyApplication.packageInfo().versionName;
    private  final String             deviceId= SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private  final String             jf= SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private  final String             token=SharedPreferencesUtils.getToken(MyApplication.instance);


    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }
    public int getPageSize() {
        return pageSize;
    }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Reuses a single map, cleared and refilled with six keys on each call, so the caller always
     * gets the same instance back.
     */
    public HashMap<String, Object> toMap() {
        if (param == null){
            param = new HashMap<>();
        }else{
            param.clear();
        }
        param.put("page",page);
        param.put("pageSize", pageSize);
        param.put("version",version);
        param.put("deviceId",deviceId);
        param.put("jf",jf);
        param.put("token",token);
        return param;
    }

}
