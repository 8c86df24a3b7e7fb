package com.hh.DG11.my.mysecret.addattention.model;

import com.google.gson.Gson;

public class AddAttentionResponse {

    /**
     * script : false
     * reCode : null
     * success : true
     * message : 关注成功
     * id : null
     * obj : null
     */

    public boolean script;
    public Object reCode;
    public boolean success;
    public String message;
    public Object id;
    public Object obj;

    /**
     * Returns null when str is null or empty, because Gson does so for empty input.
     */
    public static AddAttentionResponse objectFromData(String str) {
        return new Gson().fromJson(str, AddAttentionResponse.class);
    }
}
