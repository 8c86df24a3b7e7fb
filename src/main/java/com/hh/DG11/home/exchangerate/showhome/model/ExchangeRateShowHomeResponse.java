/*
 * Gson-mapped show-home result; objectFromData parses JSON into it and throws a runtime exception
 * on malformed input, which callers must catch.
 */
package com.hh.DG11.home.exchangerate.showhome.model;

import com.google.gson.Gson;

public class ExchangeRateShowHomeResponse {

    public Object reCode;
    public boolean script;
    public boolean success;
    public boolean wae;
    public Object id;
    public String message;
    public boolean obj;

    public static ExchangeRateShowHomeResponse objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeRateShowHomeResponse.class);
    }
}
