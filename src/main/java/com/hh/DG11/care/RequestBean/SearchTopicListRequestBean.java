/*
 * Builds an unpaged search map holding a fixed type of 1, the search word and the session values
 * read at construction; set the word, then call toMap.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class SearchTopicListRequestBean {
    /**
     * Final, so every map carries type 1; no setter exists to change it.
     */
    private final int type = 1;
    private String searchWord = "";
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    private HashMap<String, Object> param;

    /**
     * Sends no page or pageSize keys, so the map holds exactly six entries.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("type", type);
        param.put("searchWord", searchWord);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
