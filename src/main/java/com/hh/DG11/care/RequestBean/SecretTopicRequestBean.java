/*
 * Builds a map holding only page size, page and optType; no version, device or token values are
 * added here.
 */
package com.hh.DG11.care.RequestBean;

import java.util.HashMap;

public class SecretTopicRequestBean {
    private HashMap<String, Object> param;
    private int pageSize = 10;
    private int page = 1;
    /**
     * Stays null until set, so toMap then puts a null optType into the map.
     */
    private String optType;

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
     * Replaces the map that toMap reuses; the supplied map is cleared on the next toMap call.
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
        param.put("pageSize", pageSize);
        param.put("page", page);
        param.put("optType", optType);
        return param;
    }
}
