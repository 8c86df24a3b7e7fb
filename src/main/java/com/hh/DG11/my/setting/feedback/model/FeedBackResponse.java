/*
 * Gson-mapped reply of the feedback request; objectFromData throws Gson's runtime exception when
 * the string is not matching JSON.
 */
package com.hh.DG11.my.setting.feedback.model;

import com.google.gson.Gson;

public class FeedBackResponse {

    public Object id;
    public Object reCode;
    public String message;
    public Object obj;
    public boolean success;

    public static FeedBackResponse objectFromData(String str) {
        return new Gson().fromJson(str, FeedBackResponse.class);
    }

}
