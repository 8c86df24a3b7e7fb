/*
 * Data classes that Gson fills from group coupon list JSON by matching field names to keys. Each
 * class has an objectFromData helper that parses one JSON string into a new instance. The nested
 * classes mirror the nested arrays and objects inside one list entry.
 */
package com.hh.DG11.home.couponlist.groupcouponlist.model;

import com.google.gson.Gson;

import java.util.List;

public class GroupCouponListResponse {

    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives (string, number, map or list),
     * and readers must check the runtime type.
     */
    public Object reCode;
    public Object message;
    public Object id;
    /**
     * Primitive fields stay false or 0 when their key is missing from the JSON.
     */
    public boolean success;
    public boolean script;
    /**
     * Null when the response has no obj key, so check it before iterating.
     */
    public List<ObjBean> obj;

    /**
     * Builds a new Gson on each call. Malformed text throws JsonSyntaxException, a
     * RuntimeException, which callers must catch themselves.
     */
    public static GroupCouponListResponse objectFromData(String str) {

        return new Gson().fromJson(str, GroupCouponListResponse.class);
    }

    public static class ObjBean {

        /**
         * Most attributes are Strings even when they carry numbers or times, and nothing in these
         * classes parses or validates them.
         */
        public String couponCode;
        public String couponId;
        public String originalId;
        public String couponName;
        public String couponNamePic;
        public String termDescription;
        public String countryId;
        public String countryName;
        public String typeValue;
        public String type;
        public String remark;
        public String scopeType;
        public String useScene;
        public String scopeValue;
        public String trialObjectValue;
        public String trialObject;
        public String isAdvertisement;
        public String advertisementPicUrl;
        public String usageMode;
        public String couponPicUrl;
        public String conditionValue;
        public String scopeLogo;
        public String mallLogo; // 商城头像
        public String useWay;
        public String startTime;
        public String endTime;
        public String condition;
        public String mallName;
        public boolean activityMask;
        public String activityUrl;
        public String appleId;
        public boolean shareable;
        public boolean top;
        /**
         * Only 0 and 1 are described; any other integer passes through unchanged.
         */
        public int status;//0,未领取，1已领取
        public int couponReceiveCount;
        public boolean haveReceived;//是否领取
        public String mallLink;
        public String smallRoutineUrl;
        public String webLink;
        public int goType;  //1. 跳转卷联盟  2.跳转其他页面  3.跳转小程序   4.跳转外链h5
        public int isSkipDetail;  //0.跳过详情  1.不跳过详情
        public boolean isRebate; //true为返利卷，false为普通卷
        public boolean canReceive; //true为可以领取,false为不可领取
        public String sourceType; //CHX ，NON,FAV 人民币卷，日元卷，套餐卷
        /**
         * Null, not an empty list, when the key is absent, and the same holds for receiveCodeList.
         */
        public List<MyUnionPayCouponVoListBean> myUnionPayCouponVoList; //银联卷列表
        public List<ReceiveCodeListBean> receiveCodeList; // 非银联卷兑换码
        public String thirdActivityCode; //运营活动管理-第三方活动编码
        public int isGroup; // 否成团卷  0不是，1是
        public int isPrivate;
        public int nearSevenDaysReceiveCount; // 近七日领取用户数
        public int isConfirmationCode; // 是否确定兑换码
        public int couponSource;  // 话卷来源
        public String cornerPic; // 右上角角标图片连接
        public int advertisementOrder; // 优惠卷通知-优惠卷推送顺序配置-跳转序号
        /**
         * Stays untyped after parsing, so its contents are plain maps or lists.
         */
        public Object storeInfoVoList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class ReceiveCodeListBean {

            public String code;
            /**
             * Kept as the raw String from the server; nothing in these classes decodes it.
             */
            public String barImgByte;
            public String qcImgByte;
            public String receiveId;
            public boolean used;

            public static ReceiveCodeListBean objectFromData(String str) {

                return new Gson().fromJson(str, ReceiveCodeListBean.class);
            }
        }

        public static class MyUnionPayCouponVoListBean {

            public String barImgByte;//条形码
            /**
             * Typed as Object here but as String on ObjBean, so copying between the two needs a
             * type check.
             */
            public Object cornerPic;//图片右上角角标
            public String countryId;
            public String countryName;
            public String couponCode;//话卷code
            public String couponId;//话卷Id
            public Object couponName;//话卷
            public int couponReceiveCount;
            public String qcImgByte;//二维码
            public String receiveId;
            public Object mallId;
            public String thirdCouponCode;
            public String time;//领取时间
            /**
             * Carries the same two code fields that also sit directly on this bean, and each is
             * filled only when the server sends it.
             */
            public CodeMapBean codeMap;//条形码、二维码
            public int status;//是否是领取卷
            public String advertisementPicUrl;
            public String scopeValue;//使用范围
            public String trialObjectValue;//使用人群
            public String typeValue;//类型
            public int couponSource;//话卷来源
            public boolean canReceive; //true为可以领取,false为不可领取
            public String scopeLogo;//使用范围小图标

            public String conditionValue; //优惠卷条件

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
