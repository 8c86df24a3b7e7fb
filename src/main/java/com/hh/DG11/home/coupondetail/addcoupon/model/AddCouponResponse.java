/*
 * Gson-mapped reply to an add-coupon request; objectFromData parses a JSON string and throws a
 * RuntimeException on malformed input.
 */
package com.hh.DG11.home.coupondetail.addcoupon.model;

import com.google.gson.Gson;

public class AddCouponResponse {


    public String id;
    public String reCode;
    public boolean success;
    public String message;
    public boolean script;
    public Object obj;


    public static AddCouponResponse objectFromData(String str) {

        return new Gson().fromJson(str, AddCouponResponse.class);
    }
}
