/*
 * Gson-mapped reply to the buy-count change. objectFromData throws Gson's runtime exception on
 * malformed JSON, and absent fields keep Java defaults (false, null).
 */
package com.hh.DG11.my.goodscarlist.editcount.model;

import com.google.gson.Gson;

public class EditCountResponse {

    public boolean script;
    public Object reCode;
    public boolean success;
    public String message;
    public Object id;
    public Object obj;

    public static EditCountResponse objectFromData(String str) {

        return new Gson().fromJson(str, EditCountResponse.class);
    }
}
