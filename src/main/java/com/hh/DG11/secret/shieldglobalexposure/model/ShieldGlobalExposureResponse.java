/*
 * Gson target for the exposure reply; reCode, message and id are Strings while obj stays an
 * untyped Object that callers must cast.
 */
package com.hh.DG11.secret.shieldglobalexposure.model;

import com.google.gson.Gson;

public class ShieldGlobalExposureResponse {
    public String reCode;
    public String message;
    public String id;
    public Object obj;
    public boolean success;
    public boolean script;

    public static ShieldGlobalExposureResponse objectFromData(String str) {

        return new Gson().fromJson(str, ShieldGlobalExposureResponse.class);
    }
}
