/*
 * Builds a parameter map pairing one item id with a fixed attention type and the session values
 * read at construction.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class TopicAttentionRequestBean {
    private String infoId = "";
    /**
     * Final, so every map this bean builds sends attentionType globaltopic.
     */
    private final String attentionType = "globaltopic";
    private final String version = MyApplication.packageInfo().versionName;
    private final String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private final String jf = SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private final String token = SharedPreferencesUtils.getToken(MyApplication.instance);

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    private HashMap<String, Object> param;

    /**
     * For example, setInfoId("42") gives infoId 42 and attentionType globaltopic, plus the four
     * session values, in a map cleared and reused on every call.
     */
    public HashMap<String, Object> toMap() {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }
        param.put("infoId", infoId);
        param.put("attentionType", attentionType);
        param.put("version", version);
        param.put("deviceId", deviceId);
        param.put("jf", jf);
        param.put("token", token);
        return param;
    }
}
