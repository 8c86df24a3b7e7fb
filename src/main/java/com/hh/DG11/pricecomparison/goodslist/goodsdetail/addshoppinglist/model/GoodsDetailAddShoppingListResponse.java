/*
 * Holds the parsed reply to an add-to-shopping-list request; objectFromData maps a JSON string
 * onto the public fields with Gson.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.model;

import com.google.gson.Gson;

public class GoodsDetailAddShoppingListResponse {

    public boolean success;
    public Object obj;
    public Object reCode;
    public String message;
    public Object id;
    public boolean script;

    public static GoodsDetailAddShoppingListResponse objectFromData(String str) {
        // Malformed JSON makes Gson throw a RuntimeException, which the service catches.
        return new Gson().fromJson(str, GoodsDetailAddShoppingListResponse.class);
    }
}
