/*
 * Gson-parsed reply to the coupon-list request; obj holds the flat coupon entries, reusing the
 * coupon type of the area listing.
 */
package com.hh.DG11.my.mycoupon.model;

import com.google.gson.Gson;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;

import java.util.List;

public class CouponListResponse {

    public String reCode;
    public String message;
    public String id;
    public boolean script;
    public boolean success;
    public List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> obj;

    /**
     * A JSON syntax error comes out as a RuntimeException, which the service turns into a failure.
     */
    public static CouponListResponse objectFromData(String str) {

        return new Gson().fromJson(str, CouponListResponse.class);
    }

}
