/*
 * Plain holder that Gson fills from a JSON reply; reCode, message, id and obj stay untyped
 * Objects, so callers must cast them before use.
 */
package com.hh.DG11.secret.shieldcommon.model;

import com.google.gson.Gson;

public class ShieldCommonResponse {
    public Object reCode;
    public Object message;
    public Object id;
    public Object obj;
    public boolean success;
    public boolean script;

    public static ShieldCommonResponse objectFromData(String str) {
        return new Gson().fromJson(str, ShieldCommonResponse.class);

    }
}
