/*
 * Plain data model for the coupon detail reply, filled by Gson from a JSON string. The top level
 * carries status fields and an ObjBean payload. ObjBean holds the coupon itself, its discount
 * settings, received codes, store list and linked union-pay coupons in nested classes. Each class
 * has an objectFromData helper that parses a string into that one class, so a fragment can be
 * parsed without the envelope.
 */
package com.hh.DG11.home.coupondetail.model;

import com.google.gson.Gson;

import java.util.List;

public class CouponDetailResponse {

    public String reCode;
    public String message;
    public boolean script;
    public boolean success;
    public String id;
    public ObjBean obj;


    /**
     * A new Gson is built on every call. Malformed JSON throws a RuntimeException subclass, which
     * CouponDetailService catches. JSON keys with no matching field are ignored. Fields absent
     * from the JSON keep their Java defaults: null, false or 0.
     */
    public static CouponDetailResponse objectFromData(String str) {

        return new Gson().fromJson(str, CouponDetailResponse.class);
    }

    /**
     * Gson fills the public fields by name. Because a missing key leaves an int at 0 and a boolean
     * at false, a reply lacking status or haveReceived reads the same as one that sends 0 or
     * false.
     */
    public static class ObjBean {
        public boolean shareable;
        public DiscountCouponConfig discountCouponConfig;
        public String countryName;
        public String couponNamePic;
        public String countryId;
        public String couponId;
        public String useScene;
        public String scopeValue;
        public int couponSource;
        public String scopeLogo;
        public String conditionValue;
        public String endTime;
        public String activityUrl;
        public String startTime;
        /**
         * Declared as Object, so Gson keeps whatever JSON type arrives. A number becomes a Double,
         * for example 3 reads as 3.0. A string stays a String, and a JSON object becomes a map.
         */
        public Object couponReceiveCount;
        public String couponButtonCollected;
        /**
         * Null, not an empty list, when the key is missing.
         */
        public List<ReceiveCodeListBean> receiveCodeList;
        public String couponButton;
        public String mallName;
        public String originalId;
        public int isSkipDetail;
        public boolean activityMask;
        public String type;
        public String usageMode;
        public String trialObjectValue;
        public Object cornerPic;
        public String couponPicUrl;
        public List<StoreInfoVoListBean> storeInfoVoList;
        public String buttonName;
        public int status;
        public String useWay;
        public String mallLink;
        public Object couponName;
        public String id;
        public String advertisementPicUrl;
        public String mallLogo;
        public String smallRoutineUrl;
        public boolean haveReceived;
        public boolean canReceive;
        public String appleId;
        public String sourceType;
        public String typeValue;
        public String termDescription;
        public int isGroup;
        public boolean top;
        public int goType;
        public List<MyUnionPayCouponVoListBean> myUnionPayCouponVoList;
        public int isConfirmationCode;

        /**
         * Parses only the inner coupon object, not the whole reply envelope.
         */
        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        /**
         * Unlike the other nested classes its fields are private. Gson still sets them directly by
         * reflection, without going through the setters, so the setters matter only for code that
         * builds or edits an instance by hand.
         */
        public static class DiscountCouponConfig {
            private String androidOpenUrl;
            private String id;
            private String goTypeImg;
            private int unit;
            private String goValueImg;
            /**
             * Zero both when the server sends 0 and when the key is absent.
             */
            private int remainingNumber;

            public static DiscountCouponConfig objectFromData(String str) {

                return new Gson().fromJson(str, DiscountCouponConfig.class);
            }

            public String getAndroidOpenUrl() {
                return androidOpenUrl;
            }

            public String getId() {
                return id;
            }

            public String getGoTypeImg() {
                return goTypeImg;
            }

            public int getUnit() {
                return unit;
            }

            public String getGoValueImg() {
                return goValueImg;
            }

            public int getRemainingNumber() {
                return remainingNumber;
            }

            public void setAndroidOpenUrl(String androidOpenUrl) {
                this.androidOpenUrl = androidOpenUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setGoTypeImg(String goTypeImg) {
                this.goTypeImg = goTypeImg;
            }

            public void setUnit(int unit) {
                this.unit = unit;
            }

            public void setGoValueImg(String goValueImg) {
                this.goValueImg = goValueImg;
            }

            public void setRemainingNumber(int remainingNumber) {
                this.remainingNumber = remainingNumber;
            }
        }

        /**
         * Each entry describes one coupon already received. qcImgByte and barImgByte are carried
         * as strings exactly as sent, with no decoding here.
         */
        public static class MyUnionPayCouponVoListBean {
            public String rebateUnionUrl;
            public String countryName;
            public int couponReceiveCount;
            public String countryId;
            public String validEndDate;
            public String couponId;
            public String scopeValue;
            public int couponSource;
            public String scopeLogo;
            public String conditionValue;
            public String thirdCouponCode;
            public String qcImgByte;
            public Object couponName;
            /**
             * Object-typed like couponName and cornerPic, so its Java type follows the JSON value
             * rather than a fixed class.
             */
            public Object mallId;
            public String trialObjectValue;
            public Object cornerPic;
            public String rebateUnionDetailUrl;
            public String barImgByte;
            public String advertisementPicUrl;
            public String receiveId;
            public int status;
            public String validStartDate;
            public String typeValue;

            public static MyUnionPayCouponVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, MyUnionPayCouponVoListBean.class);
            }
        }

        public static class ReceiveCodeListBean {
            /**
             * Boxed Double, so an absent value stays null instead of becoming 0.0. Callers must
             * check for null before unboxing.
             */
            public Double privateTime;
            public String mobile;
            public String barImgByte;
            public String code;
            public String qcImgByte;
            /**
             * Defaults to false when the server omits it.
             */
            public boolean used;
            public String receiveId;

            public static ReceiveCodeListBean objectFromData(String str) {

                return new Gson().fromJson(str, ReceiveCodeListBean.class);
            }
        }

        /**
         * Text-only store entry. Every field is null when its key is missing.
         */
        public static class StoreInfoVoListBean {
            public String address;
            public String storeInfoName;
            public String mobileNumber;
            public String mallBrandName;

            public static StoreInfoVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, StoreInfoVoListBean.class);
            }
        }
    }
}
