/*
 * Gson-mapped reply of the click request; its Object-typed fields accept any JSON value type.
 */
package com.hh.DG11.exposureandclick.click.model;

import com.google.gson.Gson;

public class ClickResponse {

    public Object reCode;
    public Object obj;
    public boolean script;
    public Object message;
    public boolean success;
    public boolean wae;
    public Object id;

    /**
     * Throws Gson's runtime exception on malformed JSON; ClickService catches it.
     */
    public static ClickResponse objectFromData(String str) {
        return new Gson().fromJson(str, ClickResponse.class);
    }


}
