/*
 * Gson model of the change-status reply; objectFromData parses a JSON string into it, and fields
 * missing from the JSON stay null or false.
 */
package com.hh.DG11.my.goodscarlist.changestatus.model;

import com.google.gson.Gson;

public class ChangeStatusResponse {
    public Object reCode;
    public Object obj;
    public Object id;
    public Object message;
    public boolean script;
    public boolean success;

    public static ChangeStatusResponse objectFromData(String str) {
        return new Gson().fromJson(str, ChangeStatusResponse.class);
    }
}
