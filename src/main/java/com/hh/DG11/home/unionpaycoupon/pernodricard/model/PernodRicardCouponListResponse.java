/*
 * Gson model for the coupon-list JSON. A top-level envelope carries the success flags and an obj
 * payload, and that payload groups coupons by country. Each nested level has its own
 * objectFromData so a caller can parse JSON for just that level. Each one uses a fresh default
 * Gson, so JSON keys must match the field names exactly.
 */
package com.hh.DG11.home.unionpaycoupon.pernodricard.model;

import com.google.gson.Gson;

import java.util.List;

public class PernodRicardCouponListResponse {

    /**
     * reCode, message and id are Object, so Gson stores whatever JSON type arrives: a string as
     * String, a number as Double, a nested object as a map.
     */
    public Object reCode;
    public Object message;
    public boolean script;
    public boolean success;
    public Object id;
    public ObjBean obj;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, a RuntimeException, which both list
     * services catch and report as a failure.
     */
    public static PernodRicardCouponListResponse objectFromData(String str) {

        return new Gson().fromJson(str, PernodRicardCouponListResponse.class);
    }

    public static class ObjBean {
        public String picUrl;
        public String name;
        public String explain;
        /**
         * Primitive fields such as jumpType stay 0 or false when their key is missing from the
         * JSON.
         */
        public int jumpType;
        public String jumpUrl;
        public boolean shareable;
        /**
         * Left untyped, so Gson keeps any JSON here as plain maps and lists; the typed coupon
         * entries are under each country group.
         */
        public Object couponVoList;
        public List<CountryUnionPayCouponVoListBean> countryUnionPayCouponVoList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class CountryUnionPayCouponVoListBean {
            public String countryName;
            public List<CouponVoListBean> couponVoList;

            public static CountryUnionPayCouponVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, CountryUnionPayCouponVoListBean.class);
            }

            public static class CouponVoListBean {
                public String couponId;
                public Object couponName;
                public String originalId;
                public String typeValue;
                public String scopeValue;
                public String conditionValue;
                public int couponReceiveCount;
                public String cornerPic;
                public String scopeLogo;
                public String mallId;
                public String mallName;
                public String endTime;
                public String startTime;
                public String trialObjectValue;
                public int isGroup;
                public String countryId;
                public String advertisementPicUrl;
                public String smallRoutineUrl;
                public int couponSource;
                public String sourceType;
                /**
                 * appleId starts as "" and keeps that value when the key is absent, because Gson
                 * builds the object with the no-arg constructor and only overwrites keys present
                 * in the JSON; an explicit JSON null still sets it to null.
                 */
                public String appleId = "";
                public String countryName;
                public int goType;
                public String activityUrl;
                public int isSkipDetail;
                public boolean shareable;

                public static CouponVoListBean objectFromData(String str) {

                    return new Gson().fromJson(str, CouponVoListBean.class);
                }
            }
        }
    }
}
