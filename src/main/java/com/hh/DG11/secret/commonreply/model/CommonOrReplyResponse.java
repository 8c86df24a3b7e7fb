/*
 * Gson mapping of the comment-or-reply response body; Object fields take whatever JSON type
 * arrives, so a number becomes a Double.
 */
package com.hh.DG11.secret.commonreply.model;

import com.google.gson.Gson;

public class CommonOrReplyResponse {

    public Object id;
    public Object reCode;
    public String message;
    public Object obj;
    public boolean success;
    public boolean script;

    public static CommonOrReplyResponse objectFromData(String str) {

        return new Gson().fromJson(str, CommonOrReplyResponse.class);
    }


}
