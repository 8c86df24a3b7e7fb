/*
 * Reply to the sign request, whose obj payload is a plain string; objectFromData parses JSON into
 * it with Gson, and absent fields keep their defaults.
 */
package com.hh.DG11.my.login.thirdlogin.model;

import com.google.gson.Gson;

public class AliPaySignResponse {

    public int reCode;
    public String message;
    public String obj;
    public String id;
    public boolean success;
    public boolean script;

    public static AliPaySignResponse objectFromData(String str) {

        return new Gson().fromJson(str, AliPaySignResponse.class);
    }
}
