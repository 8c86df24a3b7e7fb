/*
 * Holds the reset-password reply's success flag and message, parsed from a JSON string with Gson.
 */
package com.hh.DG11.my.setpassword.model;

import com.google.gson.Gson;

/**
 * 找回密码返回数据
 */
public class SetPasswordResponse {
    public String message;
    public boolean success;

    public static SetPasswordResponse objectFromData(String str) {

        return new Gson().fromJson(str, SetPasswordResponse.class);
    }
}
