/*
 * Gson model of the bind reply; the activity reads only success and message from it.
 */
package com.hh.DG11.my.setting.accountBind;

import com.google.gson.Gson;

public class BindIdCardResponse {

    public String id;
    public int reCode;
    public boolean script;
    public boolean success;
    public Object obj;
    public String message;

    public static BindIdCardResponse objectFromData(String str) {

        return new Gson().fromJson(str, BindIdCardResponse.class);
    }
}
