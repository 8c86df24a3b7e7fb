package com.hh.DG11.my.mysecret.singledetailcomment.model;

import com.google.gson.Gson;

/**
 * Plain Gson model whose public field names must match the JSON keys exactly.
 */
public class GlobalExposureDetailCommentResponse {

    /**
     * wae : false
     * obj : null
     * script : true
     * reCode : null
     * id : null
     * success : true
     * message : null
     */
    public boolean wae;
    public Object obj;
    public boolean script;
    public Object reCode;
    public Object id;
    public boolean success;
    public String message;

    /**
     * Parses the raw response body with a new Gson each call; fields absent from the JSON keep
     * their Java defaults (false or null).
     */
    public static GlobalExposureDetailCommentResponse objectFromData(String str) {
        return new Gson().fromJson(str, GlobalExposureDetailCommentResponse.class);
    }
}
