/*
 * Gson target for the delete-comment response; Object fields keep raw JSON types, so a numeric
 * reCode of 0 arrives as Double 0.0.
 */
package com.hh.DG11.secret.deletecomment.model;

import com.google.gson.Gson;

public class DeleteCommentResponse {

    public Object reCode;
    public Object message;
    public Object obj;
    public Object id;
    public boolean success;
    public boolean script;
    public static DeleteCommentResponse objectFromData(String str) {
        return new Gson().fromJson(str, DeleteCommentResponse.class);
    }
}
