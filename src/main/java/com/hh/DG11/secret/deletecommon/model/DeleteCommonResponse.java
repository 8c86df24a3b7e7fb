/*
 * JSON result of a delete-comment request, with untyped fields that Gson fills by matching names.
 */
package com.hh.DG11.secret.deletecommon.model;

import com.google.gson.Gson;

public class DeleteCommonResponse {

    public boolean success;
    public Object reCode;
    public Object message;
    public boolean script;
    public Object obj;
    public Object id;

    public static DeleteCommonResponse objectFromData(String str) {

        // A new Gson per call; malformed JSON throws a RuntimeException, which the calling service
        // catches.
        return new Gson().fromJson(str, DeleteCommonResponse.class);
    }


}
