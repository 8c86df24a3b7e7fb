/*
 * Gson model of the delete-global reply: absent fields stay false or null. Because message is
 * Object, Gson stores a JSON string as String, a number as Double and an object as a map.
 */
package com.hh.DG11.my.mysecret.deleteglobal.model;

import com.google.gson.Gson;

public class DeleteGlobalResponse {
    public boolean script;
    public boolean success;
    public Object id;
    public Object message;
    public Object obj;
    public Object reCode;

    public static DeleteGlobalResponse objectFromData(String str) {
        return new Gson().fromJson(str, DeleteGlobalResponse.class);

    }
}
