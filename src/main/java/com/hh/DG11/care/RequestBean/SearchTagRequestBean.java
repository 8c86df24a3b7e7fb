/*
 * Builds the parameter map for a paged search restricted by a search type: type, word, page and
 * page size, with the version, device id, jf value and token read at construction.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class SearchTagRequestBean {
    /**
     * Starts as an empty string and is sent as-is; this class does not check which values are
     * accepted.
     */
    private String searchType = "";
    private String searchWord = "";
    private int page = 1;
    /**
     * Can be changed through setPageSize, unlike the final page sizes in the comment-list beans.
     */
    private int pageSize = 10;
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    private HashMap<String, Object> param;

    /**
     * For example, setSearchType("2"), setSearchWord("bag") and setPage(4) give searchType 2,
     * searchWord bag, page 4 and pageSize 10; the map is cleared and reused on every call, and
     * HashMap ignores insertion order.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("searchType", searchType);
        param.put("searchWord", searchWord);
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
