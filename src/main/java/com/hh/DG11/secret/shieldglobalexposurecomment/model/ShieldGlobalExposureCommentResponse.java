/*
 * Gson-mapped envelope of the comment exposure reply. objectFromData parses a JSON string and
 * throws a RuntimeException subclass on malformed input.
 */
package com.hh.DG11.secret.shieldglobalexposurecomment.model;

import com.google.gson.Gson;

public class ShieldGlobalExposureCommentResponse {

    public Object id;
    public Object reCode;
    public Object message;
    public Object obj;
    public boolean success;
    public boolean script;

    public static ShieldGlobalExposureCommentResponse objectFromData(String str) {
        return new Gson().fromJson(str, ShieldGlobalExposureCommentResponse.class);
    }

}
