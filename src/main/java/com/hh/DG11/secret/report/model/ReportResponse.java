package com.hh.DG11.secret.report.model;

import com.google.gson.Gson;

/**
 * Reply of the post report request; the caller reads only success.
 */
public class ReportResponse {
    public boolean success;

    public static ReportResponse objectFromData(String str) {

        // A reply without a success key parses as false.
        return new Gson().fromJson(str, ReportResponse.class);
    }
}
