/*
 * Gson model of the JSON reply to the account config request, built from a response body string by
 * objectFromData.
 */
package com.hh.DG11.my.message.accorref.model;

import com.google.gson.Gson;

public class AccOrRefResponse {

    public Object reCode;
    public boolean success;
    public String message;
    public boolean script;
    public Object obj;
    public Object id;

    public static AccOrRefResponse objectFromData(String str) {

        return new Gson().fromJson(str, AccOrRefResponse.class);
    }
}
