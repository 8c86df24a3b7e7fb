/*
 * Gson-mapped reply to the SMS verification-code request; objectFromData parses a JSON string into
 * it, and fields absent from the JSON keep their defaults.
 */
package com.hh.DG11.my.verificationcodesms.model;

import com.google.gson.Gson;

public class VerificationCodeSMSResponse {
    public String message;
    public Object reCode;
    public String id;
    public Object obj;
    public boolean script;
    public boolean success;

    public static VerificationCodeSMSResponse objectFromData(String str) {

        return new Gson().fromJson(str, VerificationCodeSMSResponse.class);
    }
}
