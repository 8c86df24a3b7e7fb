/*
 * Gson-mapped reply of the logout request; objectFromData throws Gson's runtime exception on
 * malformed JSON.
 */
package com.hh.DG11.my.setting.exitlogin.model;

import com.google.gson.Gson;

public class ExitLoginResponse {

    public Object id;
    public Object reCode;
    public boolean script;
    public String message;
    public Object obj;
    public boolean success;

    public static ExitLoginResponse objectFromData(String str) {
        return new Gson().fromJson(str, ExitLoginResponse.class);
    }

}
