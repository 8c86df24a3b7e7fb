/*
 * Builds a paged parameter map with type 3, page, page size, optType, version and token; unlike
 * most beans here it sends no device id or jf value.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class SecretSquareRequestBean {
    private HashMap<String, Object> param;
    /**
     * These fields are package-private, so other classes in the package can change them directly
     * as well as through the setters.
     */
    int pageSize = 10;
    int page = 1;
    /**
     * Null until setOptType is called, in which case toMap stores a null value for optType.
     */
    private String optType;
    /**
     * No setter exists, so the map carries type 3 unless package code assigns the field directly.
     */
    int type = 3;

    String version = MyApplication.packageInfo().versionName;
    String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    public String getOptType() {
        return optType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public HashMap<String, Object> getParam() {
        return param;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * A map passed here is the one toMap later clears and fills, so its previous contents are
     * lost.
     */
    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("type", type);
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("optType", optType);
        param.put("version", version);
        param.put("token", token);
        return param;
    }
}
