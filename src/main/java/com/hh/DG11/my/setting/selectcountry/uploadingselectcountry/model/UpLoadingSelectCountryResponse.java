/*
 * Server reply mapped by Gson: objectFromData fills the public fields by JSON name, leaves absent
 * fields null or false, and throws on malformed JSON.
 */
package com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.model;

import com.google.gson.Gson;

public class UpLoadingSelectCountryResponse {

    public Object obj;
    public Object reCode;
    public boolean success;
    public Object id;
    public String message;
    public boolean script;

    public static UpLoadingSelectCountryResponse objectFromData(String str) {

        return new Gson().fromJson(str, UpLoadingSelectCountryResponse.class);
    }
}
