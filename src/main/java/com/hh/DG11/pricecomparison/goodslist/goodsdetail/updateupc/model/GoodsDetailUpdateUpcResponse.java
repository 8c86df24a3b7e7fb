/*
 * Gson model of the update-supplier-code response; objectFromData throws a Gson runtime exception
 * on malformed JSON, which the service catches.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.model;

import com.google.gson.Gson;

public class GoodsDetailUpdateUpcResponse {

    public boolean script;
    public Object reCode;
    public boolean success;
    public Object obj;
    public Object id;
    public Object message;

    public static GoodsDetailUpdateUpcResponse objectFromData(String str) {

        return new Gson().fromJson(str, GoodsDetailUpdateUpcResponse.class);
    }

}
