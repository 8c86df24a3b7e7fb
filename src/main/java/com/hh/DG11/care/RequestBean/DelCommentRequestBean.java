/*
 * Builds the delete-comment parameters from a comment id plus the version, deviceId, jf and token
 * captured when the bean is created.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 *  删除评论
 */

public class DelCommentRequestBean {
    private final String             version=MyApplication.packageInfo().versionName;
    private  final String             deviceId=SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private  final String             jf= SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private  String             commentId="";
    private  HashMap<String, Object> param;
    private  final String               token=SharedPreferencesUtils.getToken(MyApplication.instance);

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    /**
     * The comment id is sent only under the key infoId, with no commentId key. The one held map is
     * cleared and refilled, so each call returns the same instance.
     */
    public HashMap<String, Object> toMap() {
        if (param == null){
            param = new HashMap<>();
        }else{
            param.clear();
        }
        param.put("infoId", commentId);
        param.put("version",version);
        param.put("deviceId",deviceId);
        param.put("jf",jf);
        param.put("token",token);
        return param;
    }
}
