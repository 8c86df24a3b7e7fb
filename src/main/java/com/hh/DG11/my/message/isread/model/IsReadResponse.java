package com.hh.DG11.my.message.isread.model;

import com.google.gson.Gson;

/**
 * Gson model of the mark-read reply; fields missing from the JSON keep Java defaults (false or
 * null).
 */
public class IsReadResponse {
    /**
     * obj : null
     * success : false
     * id : null
     * message : null
     * script : false
     * reCode : null
     */

    public Object obj;
    public boolean success;
    public Object id;
    public Object message;
    public boolean script;
    public Object reCode;

    /**
     * Gson returns null for empty input, and callers check for an empty body first.
     */
    public static IsReadResponse objectFromData(String str) {

        return new Gson().fromJson(str, IsReadResponse.class);
    }
}
