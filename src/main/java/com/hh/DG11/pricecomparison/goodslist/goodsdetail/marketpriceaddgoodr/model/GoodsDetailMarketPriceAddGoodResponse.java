/*
 * Gson model of the market-price response envelope; obj and the other Object fields take whatever
 * JSON type arrives, such as String, Double or map.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.model;

import com.google.gson.Gson;

public class GoodsDetailMarketPriceAddGoodResponse {

    public boolean success;
    public Object id;
    public Object reCode;
    public Object message;
    public Object obj;
    public boolean script;

    public static GoodsDetailMarketPriceAddGoodResponse objectFromData(String str) {

        return new Gson().fromJson(str, GoodsDetailMarketPriceAddGoodResponse.class);
    }
}
