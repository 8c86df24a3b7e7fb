/*
 * Holds the server's like or unlike reply, parsed from a JSON string with Gson.
 */
package com.hh.DG11.my.mysecret.like.model;

import com.google.gson.Gson;

public class LikeResponse {

    public Object obj;
    public Object reCode;
    public boolean success;
    public Object id;
    public boolean script;
    public String message;

    /**
     * Malformed JSON makes Gson throw a RuntimeException, which LikeService catches and reports as
     * a failure.
     */
    public static LikeResponse objectFromData(String str) {

        return new Gson().fromJson(str, LikeResponse.class);
    }
}
