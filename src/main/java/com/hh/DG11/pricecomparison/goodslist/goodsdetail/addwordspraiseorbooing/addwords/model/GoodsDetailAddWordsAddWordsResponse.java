/*
 * Holds the parsed reply to an add-words request; objectFromData maps a JSON string onto the
 * public fields with Gson. Here message is an Object, so any JSON type fits it.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.model;

import com.google.gson.Gson;

public class GoodsDetailAddWordsAddWordsResponse {

    public boolean success;
    public Object obj;
    public Object reCode;
    public Object message;
    public Object id;
    public boolean script;

    public static GoodsDetailAddWordsAddWordsResponse objectFromData(String str) {
        // Malformed JSON makes Gson throw a RuntimeException, which the service catches.
        return new Gson().fromJson(str, GoodsDetailAddWordsAddWordsResponse.class);
    }
}
