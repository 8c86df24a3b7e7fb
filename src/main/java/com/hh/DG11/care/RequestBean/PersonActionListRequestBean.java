/*
 * Builds the parameter map for one page of a member's list: member id, page and page size, plus
 * version, device id, jf value and token, all captured when the bean is created.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class PersonActionListRequestBean {
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);
    /**
     * Defaults to the user id stored in shared preferences at construction; setMemberId replaces
     * it, for example to ask for another member.
     */
    private String memberId = SharedPreferencesUtils.getUserId(MyApplication.instance);
    private int page = 1;
    /**
     * Unlike the fixed page sizes in some sibling beans, this one can be changed with setPageSize;
     * no bound is checked.
     */
    private int pageSize = 10;

    public String getMemberId() {
        return memberId;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private HashMap<String, Object> param;

    /**
     * With defaults untouched, the map holds the stored user id, page 1 and pageSize 10.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("memberId", memberId);
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
