/*
 * Holds the fields of the server's reply to the exposure request, and builds an instance from a
 * JSON string using Gson.
 */
package com.hh.DG11.secret.writereview.addglobeexposure.model;

import com.google.gson.Gson;

public class AddGlobeExposureResponse {

    public boolean success;
    public boolean script;
    public Object id;
    public Object obj;
    public String message;
    public Object reCode;
    public boolean wae;

    public static AddGlobeExposureResponse objectFromData(String str) {

        return new Gson().fromJson(str, AddGlobeExposureResponse.class);
    }
}
