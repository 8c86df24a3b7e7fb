/*
 * Builds paged comment-list parameters for one infoId. page can be set and starts at 1, while
 * pageSize stays fixed at 10. Version, deviceId, jf and token are captured when the bean is
 * constructed.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 请求参数
 */


public  class CommentListRequestBean {
    private  String             infoId="";
    private HashMap<String, Object> param;
    private final String             version=MyApplication.packageInfo().versionName;
    private final String             deviceId=SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String             jf= SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final int                  pageSize=10;
    private int                  page=1;
    private final String               token=SharedPreferencesUtils.getToken(MyApplication.instance);

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
    public String getInfoId() {
        return infoId;
    }
    public  int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }
    /**
     * Clears the one held map and puts seven keys into it, so every call returns the same map.
     * With page set to 2, the map carries page 2 and pageSize 10.
     */
    public HashMap<String, Object> toMap() {
        if (param == null){
            param = new HashMap<>();
        }else{
            param.clear();
        }
        param.put("infoId", infoId);
        param.put("version",version);
        param.put("deviceId",deviceId);
        param.put("jf",jf);
        param.put("pageSize",pageSize);
        param.put("page",page);
        param.put("token",token);
        return param;
    }

}
