/*
 * Gson model for a comment-report reply; obj is an untyped Object, so Gson fills it with maps,
 * lists or primitives.
 */
package com.hh.DG11.secret.commentreport.model;

import com.google.gson.Gson;

public class CommentReportResponse {
    public Object reCode;
    public Object message;
    public Object id;
    public boolean script;
    public boolean success;
    public static CommentReportResponse objectFromData(String str) {

        return new Gson().fromJson(str, CommentReportResponse.class);
    }

    public Object obj;

}
