package com.hh.DG11.utils.location.model;

import com.google.gson.Gson;

/**
 * 上传位置的返回
 */
public class UpDataLocationResponse {

    public boolean success;
    public String reCode;
    public String message;
    public String id;
    public Object obj;

    public static UpDataLocationResponse objectFromData(String str) {
        return new Gson().fromJson(str, UpDataLocationResponse.class);
    }
}
