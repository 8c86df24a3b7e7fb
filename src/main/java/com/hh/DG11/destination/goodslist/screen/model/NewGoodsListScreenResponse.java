/*
 * Maps the filter-options reply to plain Gson-bound objects: an envelope with a success flag and
 * an obj holding three lists of categories, malls and brands. Each class has a static
 * objectFromData that parses a JSON string with a new Gson. Field names must match the JSON keys,
 * since Gson binds them by name here.
 */
package com.hh.DG11.destination.goodslist.screen.model;

import com.google.gson.Gson;

import java.util.List;

public class NewGoodsListScreenResponse {

    public Object message;
    public Object reCode;
    public ObjBean obj;
    public boolean success;
    public Object id;
    public boolean script;

    /**
     * Gson throws JsonSyntaxException, a RuntimeException, on malformed JSON. Keys absent from the
     * JSON leave fields null, false or 0.
     */
    public static NewGoodsListScreenResponse objectFromData(String str) {

        return new Gson().fromJson(str, NewGoodsListScreenResponse.class);
    }

    public static class ObjBean {
        /**
         * The category list feeds the third-level chip adapter and the mall list feeds the mall
         * adapter; any list is null when the reply omits it.
         */
        public List<LowestGoodsCategoryBean> lowestGoodsCategory;
        public List<LowestGoodsMallBean> lowestGoodsMall;
        public List<LowestGoodsBrandBean> lowestGoodsBrand;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class LowestGoodsCategoryBean {
            /**
             * The third-level adapter treats this id as dash-separated and cuts it at the last '-'
             * to get the parent id.
             */
            public String categoryId;
            public String name;
            public String categoryName;
            public String categorypicUrl;

            public static LowestGoodsCategoryBean objectFromData(String str) {

                return new Gson().fromJson(str, LowestGoodsCategoryBean.class);
            }
        }

        public static class LowestGoodsMallBean {
            public String mallId;
            public String mallName;
            public String originalName;
            public String englishName;
            public String mallType;
            public String mallLogo;
            public String mallPic;
            public String mallLink;

            public static LowestGoodsMallBean objectFromData(String str) {

                return new Gson().fromJson(str, LowestGoodsMallBean.class);
            }
        }

        public static class LowestGoodsBrandBean {
            public String brandId;
            public String name;
            public String chineseName;
            public String englishName;
            public String brandIndex;
            public String brandPicUrl;
            public int goodsCount;
            public String recommend;

            public static LowestGoodsBrandBean objectFromData(String str) {

                return new Gson().fromJson(str, LowestGoodsBrandBean.class);
            }
        }
    }
}
