/*
 * Gson-mapped envelope for the union-pay coupon list: objectFromData parses a JSON string into
 * success, message and an obj with a name, picture URL, explanation text and couponVoList. Several
 * fields are typed Object, so Gson fills them with whatever JSON shape arrives, such as a String,
 * a number as Double, or a map for an object.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.union.model;

import com.google.gson.Gson;
import com.hh.DG11.home.unionpaycoupon.pernodricard.model.PernodRicardCouponListResponse;

import java.util.List;

public class UnionPayCouponResponse {

    public boolean success;
    public Object message;
    public Object id;
    public ObjBean obj;

    public boolean script;
    public boolean wae;
    public Object reCode;

    public static UnionPayCouponResponse objectFromData(String str) {

        return new Gson().fromJson(str, UnionPayCouponResponse.class);
    }


    public static class ObjBean {

        public Object countryUnionPayCouponVoList;
        public String name;
        public String picUrl;
        public String explain;
        public Object jumpUrl;
        public Object jumpType;
        public boolean shareable;
        public List<PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean.CouponVoListBean> couponVoList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

    }
}
