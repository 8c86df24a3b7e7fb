/*
 * Holds the report reply that Gson parses from JSON. The Object-typed fields keep whatever JSON
 * type the server sends.
 */
package com.hh.DG11.secret.reportcommon.model;

import com.google.gson.Gson;

public class ReportCommonResponse {

    public Object reCode;
    public Object obj;
    public Object id;
    public boolean script;
    public Object message;
    public boolean success;

    /**
     * Gson throws a RuntimeException on malformed JSON; ReportCommonService catches it.
     */
    public static ReportCommonResponse objectFromData(String str) {

        return new Gson().fromJson(str, ReportCommonResponse.class);
    }
}
