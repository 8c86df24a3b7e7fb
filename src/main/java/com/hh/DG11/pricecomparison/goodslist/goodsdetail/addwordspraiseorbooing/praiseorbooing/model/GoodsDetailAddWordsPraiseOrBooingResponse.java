/*
 * Holds the server's reply to a praise-or-outcry request. objectFromData uses Gson to map JSON
 * keys onto the same-named fields, leaving absent booleans false.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.model;

import com.google.gson.Gson;

public class GoodsDetailAddWordsPraiseOrBooingResponse {

    public Object id;
    public boolean script;
    public Object message;
    public Object reCode;
    public Object obj;
    public boolean success;

    public static GoodsDetailAddWordsPraiseOrBooingResponse objectFromData(String str) {
        return new Gson().fromJson(str, GoodsDetailAddWordsPraiseOrBooingResponse.class);
    }

}
