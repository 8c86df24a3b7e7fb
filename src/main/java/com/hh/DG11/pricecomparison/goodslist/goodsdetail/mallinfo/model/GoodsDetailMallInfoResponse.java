/*
 * Holds the Gson-mapped mall detail response: an envelope with a success flag, message and ids,
 * and obj, which carries the mall's names, scores, counts, images, contact details and notices.
 * The fields are public and named after the JSON keys because Gson binds them by field name.
 * GoodsDetailMallInfoService parses the raw response string into this class.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.model;

import com.google.gson.Gson;

public class GoodsDetailMallInfoResponse  {

    public boolean success;
    /**
     * Fields typed Object take whatever JSON value arrives, such as a string, number, map or null,
     * without failing the parse.
     */
    public Object message;
    public boolean script;
    public ObjBean obj;
    public Object reCode;
    public Object id;

    /**
     * Gson throws on malformed JSON; GoodsDetailMallInfoService catches that and reports a failure
     * instead.
     */
    public static GoodsDetailMallInfoResponse objectFromData(String str) {

        return new Gson().fromJson(str, GoodsDetailMallInfoResponse.class);
    }

    /**
     * Mall detail payload. Numeric scores are doubles and counts are ints, so a JSON null or a
     * missing key leaves them at 0.
     */
    public static class ObjBean {

        public String mallId;
        public String countryId;
        public String mallType;
        public String englishName;
        public String originalName;
        public boolean praise;
        public int praiseCount;//商场点赞数
        public String mallName;
        public String address;
        public double comprehensiveScore;//商城综合需评分
        public double serviceScore;//商场服务评分
        public double priceScore;//商场价格评分
        public double environmentScore;//商场环境评分
        public String businessTime;
        public int shopCount;//商城总品牌数
        public int commentCount;
        public int presetCount;
        public int discountCouponCount;
        /**
         * Typed Object so that any JSON type for the city id parses.
         */
        public Object cityId;
        public String mallLable;
        public String mask;
        public String mallLogo;
        public String mallPic;
        public String popularPic;
        public String description;
        public String mallLink;
        public String telephone;
        public String recommendedLevel;
        public String activeDescribe;
        public String prompt;//价格参考，免责声明


        /**
         * Parses a JSON string holding only the obj part, without the envelope.
         */
        public static ObjBean objectFromData(String str) {
            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
