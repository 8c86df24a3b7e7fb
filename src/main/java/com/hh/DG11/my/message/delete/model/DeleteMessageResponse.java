/*
 * Gson-mapped reply to a delete request: success flags, a text message and an untyped payload.
 */
package com.hh.DG11.my.message.delete.model;

import com.google.gson.Gson;

public class DeleteMessageResponse {

    public boolean script;
    public boolean success;
    public Object reCode;
    public Object id;
    public String message;
    public Object obj;

    /**
     * Throws a runtime exception on malformed JSON, and DeleteMessageService catches it.
     */
    public static DeleteMessageResponse objectFromData(String str) {

        return new Gson().fromJson(str, DeleteMessageResponse.class);
    }
}
