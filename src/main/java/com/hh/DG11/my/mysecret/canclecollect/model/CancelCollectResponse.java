/*
 * Gson model of the server reply: fields missing from the JSON keep false or null, and
 * objectFromData throws a RuntimeException on malformed text, which CancelCollectService catches.
 */
package com.hh.DG11.my.mysecret.canclecollect.model;

import com.google.gson.Gson;

public class CancelCollectResponse {
    public boolean script;
    public boolean success;
    public Object id;
    public String message;
    public Object obj;
    public Object reCode;

    public static CancelCollectResponse objectFromData(String str) {
        return new Gson().fromJson(str, CancelCollectResponse.class);

    }
}
