/*
 * Models the union coupon list reply as public fields that Gson fills, with a status envelope
 * around an obj that holds two coupon lists. Each class has a static objectFromData that creates a
 * new Gson and parses a JSON string directly into that class, so any level can be parsed on its
 * own. Fields missing from the JSON keep Java defaults: null, 0 or false.
 */
package com.hh.DG11.my.unioncoupon.model;

import com.google.gson.Gson;

import java.util.List;

public class UnionCouponListResponse {


    public ObjBean obj;
    public boolean script;
    public Object id;
    public boolean success;
    public Object reCode;
    public Object message;

    public static UnionCouponListResponse objectFromData(String str) {

        // For malformed JSON, Gson throws JsonSyntaxException, an unchecked exception that
        // UnionCouponListService catches as RuntimeException.
        return new Gson().fromJson(str, UnionCouponListResponse.class);
    }

    public static class ObjBean {

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        /**
         * NoUseCouponVoListBean items feed UnUsableUnionCouponListAdapter, and UseCouponVoListBean
         * items feed UsableUnionCouponListAdapter.
         */
        public List<NoUseCouponVoListBean> noUseCouponVoList;
        public List<UseCouponVoListBean> useCouponVoList;

        public static class NoUseCouponVoListBean {

            public static NoUseCouponVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, NoUseCouponVoListBean.class);
            }

            public String conditionValue;
            public String typeValue;
            public String scopeValue;
            /**
             * Both adapters pass this through String.valueOf and then StringUtils.getBigNumber
             * before it is displayed.
             */
            public int couponReceiveCount;
            public int couponSource;
            public String advertisementPicUrl;
            public Object couponName;
            public Object mallId;
            public Object receiveId;
            public String couponId;
            public String trialObjectValue;
            public String countryName;
            public String scopeLogo;
            public int status;
            public String countryId;
            /**
             * Both adapters show the corner tag only when this is non-null and non-empty.
             */
            public String cornerPic;
        }

        public static class UseCouponVoListBean {

            public static UseCouponVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, UseCouponVoListBean.class);
            }

            public String conditionValue;
            public String typeValue;
            public String scopeValue;
            public int couponReceiveCount;
            public int couponSource;
            public String advertisementPicUrl;
            public Object couponName;
            public Object mallId;
            public Object receiveId;
            public String couponId;
            public String trialObjectValue;
            public String countryName;
            public String scopeLogo;
            public int status;
            public String countryId;
            public String cornerPic;
        }
    }
}
