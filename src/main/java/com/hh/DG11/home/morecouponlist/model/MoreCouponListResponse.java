/*
 * Decodes a coupon-list JSON reply with Gson into beans with public fields, and each nested class
 * has its own objectFromData helper. Gson maps JSON keys to fields by their exact names, so
 * renaming a field stops that key from being read.
 */
package com.hh.DG11.home.morecouponlist.model;

import com.google.gson.Gson;

import java.util.List;

public class MoreCouponListResponse {
    public String id;
    public String message;
    public String reCode;
    public boolean success;
    public boolean script;
    public List<ObjBean> obj;

    /**
     * Builds a new Gson on each call; a null string yields null and malformed JSON throws
     * JsonSyntaxException, so callers must handle both.
     */
    public static MoreCouponListResponse objectFromData(String str) {
        return new Gson().fromJson(str,MoreCouponListResponse.class);
    }

    public static class ObjBean {
        public String countryName;

        public static ObjBean objectFromData(String str) {
            return new Gson().fromJson(str,ObjBean.class);
        }

        public static class CouponVoListBean {
            public String countryId;
            public String couponId;
            public String couponCode;
            public String couponName;
            public String startTime;
            public String endTime;
            /**
             * Keys absent from the JSON leave fields at Java defaults: null, 0 or false.
             */
            public boolean canReceive;
            public boolean isRebate;
            public boolean haveReceived;
            /**
             * Fields typed Object or List<?> receive Gson's default mapping of the JSON value,
             * such as a map for an object or a Double for a number, so callers check types before
             * casting.
             */
            public Object remark;
            public String couponPicUrl;
            public String couponNamePic;
            public int couponSource;
            public int status;
            public int isGroup;
            public int isPrivate;
            public int isConfirmationCode;
            public int couponReceiveCount;
            public int nearSevenDaysReceiveCount;
            public String type;
            public String useScene;
            public String termDescription;
            public String mallLink;
            public String mallLogo;
            public String useWay;
            public String scopeType;
            public String scopeValue;
            public String webLink;
            public String mallName;
            public String conditionValue;
            public String typeValue;
            public int advertisementOrder;
            public boolean shareable;
            public List<?> receiveCodeList;
            public List<?> myUnionPayCouponVoList;
            public boolean top;
            public String scopeLogo;
            public String isAdvertisement;
            public String cornerPic;
            public String advertisementPicUrl;
            public String trialObjectValue;
            public Object activityUrl;
            public String countryName;
            public String sourceType;
            public String thirdActivityCode;
            public Object storeInfoVoList;

            public static CouponVoListBean objectFromData(String str) {
                return new Gson().fromJson(str,CouponVoListBean.class);
            }
        }
    }
}
