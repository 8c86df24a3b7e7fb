/*
 * Holds a comment id and a report reason, and builds the report parameters from the id plus
 * version, deviceId, jf and token, which are captured at construction.
 */
package com.hh.DG11.care.RequestBean;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 评论举报
 */

public class CommentReportRequestBean {


    private  String                commentId="";
    private  String                reportReason="";
    private  final String             version=MyApplication.packageInfo().versionName;
    private  final String             deviceId=SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
    private  final String             jf= SharedPreferencesUtils.getAppPath(MyApplication.instance);
    private  final String               token=SharedPreferencesUtils.getToken(MyApplication.instance);
    private  HashMap<String, Object> param;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
    public String getCommentId() {
        return commentId;
    }
    public String getReportReason() {
        return reportReason;
    }
    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }
    /**
     * The id goes out under two keys, commentId and infoId, with the same value, for example "88"
     * for both. The map is cleared first and is the same instance on every call.
     */
    public HashMap<String, Object> toMap() {
        if (param == null){
            param = new HashMap<>();
        }else{
            param.clear();
        }
        param.put("commentId", commentId);
        param.put("infoId", commentId);
        param.put("version",version);
        param.put("deviceId",deviceId);
        param.put("jf",jf);
        param.put("token",token);
        return param;
    }

}
