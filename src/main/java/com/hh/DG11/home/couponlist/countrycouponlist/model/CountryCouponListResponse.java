/*
 * Gson-mapped model of the country coupon list response: an envelope with success flag, codes and
 * message wraps an ObjBean page, which holds the DataBean coupon records, each able to carry
 * received codes and union-pay coupon entries. Every class has a static objectFromData that parses
 * a JSON string into that class with a fresh Gson, so any level can be parsed on its own. Gson
 * fills the public fields by reflection, matching names; JSON keys with no field are ignored, and
 * missing keys leave null, 0 or false. MallCouponListAdapter reads DataBean fields to build and
 * style each row.
 */
package com.hh.DG11.home.couponlist.countrycouponlist.model;

import com.google.gson.Gson;

import java.util.List;

public class CountryCouponListResponse {

    /**
     * Null when the JSON has no obj key, so callers must check it before reaching data.
     */
    public ObjBean obj;
    public boolean success;
    public String reCode;
    public boolean script;
    public String message;
    public String id;

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException for malformed
     * JSON.
     */
    public static CountryCouponListResponse objectFromData(String str) {

        return new Gson().fromJson(str, CountryCouponListResponse.class);
    }

    public static class ObjBean {
        public int pageNo;
        public boolean hasNext;
        public Object dateObj;
        /**
         * May be null when the key is absent; the adapter treats a null list as zero rows.
         */
        public List<DataBean> data;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {
            public String smallRoutineUrl;
            public boolean activityMask;
            public boolean canReceive;
            public String couponPicUrl;
            public String couponNamePic;
            public String couponName;
            public String conditionValue;
            public String originalId;
            /**
             * The adapter shows only the first code, and only when isPrivate is 1 and this list is
             * non-empty; two or more codes turn on its "more" icon.
             */
            public List<ReceiveCodeListBean> receiveCodeList;
            public String type;
            public String countryName;
            public String countryId;
            public int status;
            public String typeValue;
            public int advertisementOrder;
            public int isGroup;
            /**
             * Kept as an int; the adapter turns it into a string before formatting it.
             */
            public int couponReceiveCount;
            public int goType;
            public String scopeLogo;
            public String usageMode;
            public String couponCode;
            public String mallLink;
            public boolean shareable;
            public String useWay;
            public String scopeType;
            public String sourceType;
            public String couponId;
            public String scopeValue;
            public String thirdActivityCode;
            public String condition;
            public boolean top;
            public String remark;
            /**
             * The adapter expects "yyyy-MM-dd HH:mm:ss": it displays the part before the space and
             * parses the whole value to decide whether the coupon has expired.
             */
            public String endTime;
            public boolean isRebate;
            public String webLink;
            public String isAdvertisement;
            public int isConfirmationCode;
            public String trialObjectValue;
            public String startTime;
            /**
             * The value 1 switches the adapter to outlets background and colours.
             */
            public int couponSource;
            public String trialObject;
            public String termDescription;
            public String appleId;
            public String mallLogo;
            public String advertisementPicUrl;
            public String activityUrl;
            public int nearSevenDaysReceiveCount;
            /**
             * An int flag rather than a boolean; only the value 1 enables the code line in the
             * adapter.
             */
            public int isPrivate;
            public List<MyUnionPayCouponVoListBean> myUnionPayCouponVoList;
            /**
             * Shows the received badge, but only on rows that are not expired.
             */
            public boolean haveReceived;
            public String mallName;
            public String useScene;
            /**
             * An empty string hides the corner badge, while null leaves it untouched.
             */
            public String cornerPic;

            public static DataBean objectFromData(String str) {

                return new Gson().fromJson(str, DataBean.class);
            }

            public static class ReceiveCodeListBean {
                public String code;
                public String receiveId;
                public String barImgByte;
                public String qcImgByte;
                public boolean used;

                public static ReceiveCodeListBean objectFromData(String str) {

                    return new Gson().fromJson(str, ReceiveCodeListBean.class);
                }
            }

            @SuppressWarnings("ALL")
            public static class MyUnionPayCouponVoListBean {

                public String advertisementPicUrl;
                public String barImgByte;
                public boolean canReceive;
                public CodeMapBean codeMap;
                public String conditionValue;
                /**
                 * Declared as Object, so Gson keeps whatever JSON value arrives: a string, a
                 * Double, a LinkedTreeMap or a list.
                 */
                public Object cornerPic;
                public String countryId;
                public String countryName;
                public String couponCode;
                public String couponId;
                public Object couponName;
                public int couponReceiveCount;
                public int couponSource;
                public Object mallId;
                public String qcImgByte;
                public String scopeLogo;
                public String scopeValue;
                public int status;
                public String thirdCouponCode;
                public String time;
                public String trialObjectValue;
                public String typeValue;
                public String receiveId;

                public static MyUnionPayCouponVoListBean objectFromData(String str) {

                    return new Gson().fromJson(str, MyUnionPayCouponVoListBean.class);
                }

                public static class CodeMapBean {

                    public String barImgByte;
                    public String qcImgByte;

                    public static CodeMapBean objectFromData(String str) {

                        return new Gson().fromJson(str, CodeMapBean.class);
                    }
                }
            }
        }
    }
}
