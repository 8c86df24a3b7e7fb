/*
 * Gson model of the praise reply; obj is untyped, so Gson yields a map, list, String, Double or
 * Boolean, as the JSON holds.
 */
package com.hh.DG11.destination.mall.marketpraise.model;

import com.google.gson.Gson;

public class MarketPraiseResponse {

    public Object obj;
    public boolean success;
    public Object reCode;
    public String message;
    public Object id;
    public boolean script;

    public static MarketPraiseResponse objectFromData(String str) {

        return new Gson().fromJson(str, MarketPraiseResponse.class);
    }
}
