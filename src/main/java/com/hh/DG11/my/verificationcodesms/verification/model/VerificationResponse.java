/*
 * Holds one server reply and builds it from JSON text with Gson; a parse failure throws a
 * RuntimeException.
 */
package com.hh.DG11.my.verificationcodesms.verification.model;

import com.google.gson.Gson;

public class VerificationResponse {

    public boolean success;
    public Object reCode;
    public String message;
    public boolean script;
    public Object obj;
    public String id;
    public static VerificationResponse objectFromData(String str) {
        return new Gson().fromJson(str, VerificationResponse.class);
    }
}
