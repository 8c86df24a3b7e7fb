/*
 * Gson-mapped reply of the exposure request, with reCode, message and id read as strings.
 */
package com.hh.DG11.exposureandclick.exposure.model;

import com.google.gson.Gson;

public class ExposureResponse {

    public String reCode;
    public Object obj;
    public boolean script;
    public String message;
    public boolean success;
    public boolean wae;
    public String id;

    /**
     * Malformed JSON throws at runtime; ExposureService reports that as a failure.
     */
    public static ExposureResponse objectFromData(String str) {
        return new Gson().fromJson(str, ExposureResponse.class);
    }

}
