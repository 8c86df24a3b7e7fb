/*
 * Builds the parameter map for a paged search: a search word, an ordering value, page and page
 * size, plus the version, device id, jf value and token captured when the bean is made.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class SearchRequestBean {
    /**
     * Both text fields start empty rather than null, so toMap always has a String for them unless
     * a setter passes null.
     */
    private String orderValue = "";
    private String searchWord = "";
    private int page = 1;
    /**
     * Both page and pageSize accept any int through their setters; no range check is made here.
     */
    private int pageSize = 10;
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    public String getOrderValue() {
        return orderValue;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    private HashMap<String, Object> param;

    /**
     * For example, setSearchWord("tea"), setOrderValue("1") and setPage(2) give searchWord tea,
     * orderValue 1, page 2 and pageSize 10; HashMap iteration does not follow this put order.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("searchWord", searchWord);
        param.put("orderValue", orderValue);
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
