/*
 * Gson maps the delete-coupon reply onto these public fields; the Object fields take whatever JSON
 * type the server sends.
 */
package com.hh.DG11.my.mycoupon.deletemycoupon.model;

import com.google.gson.Gson;

public class DeleteMyCouponResponse {
    public Object reCode;
    public Object id;
    public Object message;
    public Object obj;
    public boolean success;
    public boolean script;

    /**
     * Malformed JSON makes Gson throw a RuntimeException, which the service catches.
     */
    public static DeleteMyCouponResponse objectFromData(String str) {

        return new Gson().fromJson(str, DeleteMyCouponResponse.class);
    }
}
