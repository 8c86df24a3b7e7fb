/*
 * Holds the server's reply to a text edit. objectFromData uses Gson to map JSON keys onto the
 * same-named fields, and booleans absent from the JSON stay false.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.model;

import com.google.gson.Gson;

public class GoodsDetailAddWordsEditWordsResponse {

    public Object id;
    public boolean script;
    public Object message;
    public Object reCode;
    public Object obj;
    public boolean success;

    public static GoodsDetailAddWordsEditWordsResponse objectFromData(String str) {
        return new Gson().fromJson(str, GoodsDetailAddWordsEditWordsResponse.class);
    }

}
