package com.hh.DG11.secret.report.model;

import com.google.gson.Gson;

/**
 * Reply of the post report request; the caller reads only success.
 */
public class ReportResponse {
    public Object reCode;
    public Object message;
    public Object id;
    public boolean script;
    public boolean success;
    public Object obj;

    public static ReportResponse objectFromData(String str) {

        return new Gson().fromJson(str, ReportResponse.class);
    }
}
