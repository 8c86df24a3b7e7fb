package com.hh.DG11.my.userinfo.passport.addpassport.model;

import com.google.gson.Gson;

/**
 * Response envelope for the add-passport call; fields are Object so Gson accepts any JSON type the
 * server sends for them.
 */
public class AddPassportResponse {
    public Object reCode;
    public Object message;
    public Object id;
    public Object obj;
    public boolean script;
    public boolean success;

    /**
     * Returns an object from a json string.
     * @param str json string.
     * @return {@link AddPassportResponse}
     * */
    public static AddPassportResponse objectFromData(String str) {

        // A fresh Gson per call; malformed JSON throws from here rather than returning null.
        return new Gson().fromJson(str, AddPassportResponse.class);
    }
}
