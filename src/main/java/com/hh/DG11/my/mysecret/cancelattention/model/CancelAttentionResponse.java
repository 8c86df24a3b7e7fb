/*
 * Gson mapping of the cancel reply: a success flag, a message string and an untyped obj.
 * objectFromData throws a RuntimeException on malformed JSON.
 */
package com.hh.DG11.my.mysecret.cancelattention.model;

import com.google.gson.Gson;

public class CancelAttentionResponse {

    public Object id;
    public Object reCode;
    public String message;
    public boolean script;
    public boolean success;
    public Object obj;

    public static CancelAttentionResponse objectFromData(String str) {

        return new Gson().fromJson(str, CancelAttentionResponse.class);
    }

}
