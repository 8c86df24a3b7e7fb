/*
 * Gson model of the goods-list response: an envelope whose obj carries one page of goods, a paging
 * flag and brand data. Each nested class has its own objectFromData, so any fragment of the JSON
 * can be parsed alone. Gson leaves fields that are absent from the JSON at their defaults: null
 * for objects and 0 or false for primitives.
 */
package com.hh.DG11.pricecomparison.goodslist.model;

import com.google.gson.Gson;

import java.util.List;

public class GoodsListResponse {

    public String reCode;
    public String message;
    public boolean success;
    public boolean script;
    public ObjBean obj;
    public String id;

    public static GoodsListResponse objectFromData(String str) {

        return new Gson().fromJson(str, GoodsListResponse.class);
    }

    public static class ObjBean {

        /**
         * Page number and whether another page follows; these read 0 and false when the server
         * omits them.
         */
        public int pageNo;
        public boolean hasNext;
        public DateObjBean dateObj;
        public List<DataBean> data;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        /**
         * Brand data for the listed goods, with a nested picture entry in brandPic; content is
         * untyped and keeps whatever generic structure Gson maps that JSON to.
         */
        public static class DateObjBean {

            public boolean shareable;
            public String brandId;
            public String chineseName;
            public String describePic;
            public boolean showAd;
            public Object content;
            public BrandPicBean brandPic;
            public String englishName;
            public String describe;
            public String htmlUrl;

            public static DateObjBean objectFromData(String str) {

                return new Gson().fromJson(str, DateObjBean.class);
            }

            public static class BrandPicBean {

                public String goValue;
                public int goType;
                public String title;
                public String monitoringUrl;
                public String endTime;
                public String language;
                public String version;
                public String pic;
                public String id;
                public String createTime;
                public boolean shareable;
                public String brandId;
                public int status;

                public static BrandPicBean objectFromData(String str) {

                    return new Gson().fromJson(str, BrandPicBean.class);
                }
            }
        }

        public static class DataBean {

            /**
             * listAdapterType is an int, so items that lack it in the JSON read as 0.
             */
            public int listAdapterType;
            public boolean recommend;
            public String name;
            public String id;
            public double sellPrice;
            public boolean allowLowPrice;
            public double lowestPrice;
            public String masterImage;
            /**
             * Uses the element type of LeftAdBannerBean.obj, so banner entries from that response
             * can be stored here unchanged.
             */
            public List<LeftAdBannerBean.ObjDTO> leftAdBannerBeans;

            public static DataBean objectFromData(String str) {
                return new Gson().fromJson(str, DataBean.class);
            }
        }
    }
}
