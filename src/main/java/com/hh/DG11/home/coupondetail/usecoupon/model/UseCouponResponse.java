/*
 * Gson envelope for the use-coupon reply. Its Object fields keep whatever JSON type arrives, and
 * success reads false when the key is absent.
 */
package com.hh.DG11.home.coupondetail.usecoupon.model;

import com.google.gson.Gson;

public class UseCouponResponse {

    public Object reCode;
    public Object message;
    public boolean script;
    public boolean success;
    public Object id;
    public Object obj;

    public static UseCouponResponse objectFromData(String str) {

        return new Gson().fromJson(str, UseCouponResponse.class);
    }
}
