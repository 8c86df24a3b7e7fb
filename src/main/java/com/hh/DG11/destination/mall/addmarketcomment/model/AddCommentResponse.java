/*
 * Holds the add-comment reply; objectFromData parses a JSON string with Gson, matching keys to
 * these public field names.
 */
package com.hh.DG11.destination.mall.addmarketcomment.model;

import com.google.gson.Gson;

public class AddCommentResponse {

    public Object  reCode;
    public String  message;
    public Object  obj;
    public boolean success;
    public boolean script;
    public Object  id;

    public static AddCommentResponse objectFromData(String str) {

        return new Gson().fromJson(str, AddCommentResponse.class);
    }
}
