/*
 * Builds the parameter map for one page of a list, pairing a settable page number with a fixed
 * page size of 10 and the session values captured at construction.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsCommentListRequestBean {
    /**
     * Begins at 1; callers step through pages with setPage before each toMap call.
     */
    private int page = 1;
    private final int pageSize = 10;
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    private HashMap<String, Object> param;

    /**
     * The same map is cleared and refilled each call, so keep a copy if an earlier page's
     * parameters must survive.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
