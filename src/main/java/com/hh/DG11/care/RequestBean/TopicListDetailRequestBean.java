/*
 * Builds the query parameters for one page of a topic's detail listing. Callers set name, page and
 * pageSize, then toMap copies them into a map together with the app version, device id, jf and
 * token. Those four values are final and read once, when the bean is constructed, so a bean
 * created before a token change keeps sending the old token.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class TopicListDetailRequestBean {
    /**
     * Defaults to "", so the "name" key holds an empty string rather than null unless
     * setName(null) is called.
     */
    private String name = "";
    private int page;
    private int pageSize = 10;
    
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    private HashMap<String, Object> param;

    public String getName() {
        return name;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Reuses one map per bean: a second call clears and refills the map returned by the first.
     * With no setters called the result is name "", page 0, pageSize 10.
     */
    public HashMap<String, Object> toMap() {
        if (param == null)
            param = new HashMap<>();
        else
            param.clear();

        param.put("name", name);
        param.put("page", page);
        param.put("pageSize", pageSize);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
