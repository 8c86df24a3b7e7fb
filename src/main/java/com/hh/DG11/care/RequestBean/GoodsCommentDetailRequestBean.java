/*
 * Builds the parameter map for one page of entries under a single goods comment id, combining the
 * id and page number with a fixed page size and the session values read at construction.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsCommentDetailRequestBean {
    private String globalGoodsCommentId = "";
    /**
     * Numbering starts at 1; setPage stores any int without checking it.
     */
    private int page = 1;
    /**
     * Final with no setter, so every map asks for 10 entries per page.
     */
    private final int pageSize = 10;
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    public String getGlobalGoodsCommentId() {
        return globalGoodsCommentId;
    }

    public int getPage() {
        return page;
    }

    public void setGlobalGoodsCommentId(String globalGoodsCommentId) {
        this.globalGoodsCommentId = globalGoodsCommentId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    private HashMap<String, Object> param;

    /**
     * For example, after setGlobalGoodsCommentId("c1") and setPage(3), the map holds
     * globalGoodsCommentId c1, page 3, pageSize 10, plus version, deviceId, jf and token.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("globalGoodsCommentId", globalGoodsCommentId);
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
