package com.hh.DG11.my.userinfo.passport.editpassport.model;

import com.google.gson.Gson;

/**
 * Response envelope for the edit-passport call; fields are Object so Gson accepts any JSON type
 * sent.
 */
public class EditPassportResponse {
    public Object reCode;
    public Object message;
    public Object id;
    public Object obj;
    public boolean script;
    public boolean success;

    /**
     * Returns an object from a json string.
     * @param str json string.
     * @return {@link EditPassportResponse}
     * */
    public static EditPassportResponse objectFromData(String str) {

        // A fresh Gson per call; malformed JSON throws from here rather than returning null.
        return new Gson().fromJson(str, EditPassportResponse.class);
    }
}
