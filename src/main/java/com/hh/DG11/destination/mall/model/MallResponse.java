/*
 * Gson-mapped model of the mall index response: a success flag and message wrap an obj holding the
 * mall's details, goods count bounds, categories and hot brands. Gson fills the public fields by
 * matching their names to JSON keys, so renaming a field silently stops it from being filled. Each
 * level has its own objectFromData, so a JSON fragment for just that level can be parsed.
 */
package com.hh.DG11.destination.mall.model;

import com.google.gson.Gson;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;

import java.util.List;

public class MallResponse {

    public ObjBean obj;
    public boolean success;
    public String message;
    public boolean script;
    public Object reCode;
    public Object id;

    /**
     * Throws a Gson parse exception on malformed JSON; MallService.getConfig catches it and
     * reports a failure.
     */
    public static MallResponse objectFromData(String str) {

        return new Gson().fromJson(str, MallResponse.class);
    }

    public static class ObjBean {

        public MallInfoBean mallInfo;
        public int lowestGoodsCount;
        public int hightestGoodsCount;

        public List<CategoryListBean> categoryList;
        public List<HotbrandsBean> hotbrands;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class MallInfoBean {

            public String mallId;
            public String mallName;
            public String mallType;
            public String mallPic;
            public String countryId;
            public String mallLink;
            public String englishName;
            /**
             * Keys absent from the JSON leave numbers at 0, booleans false and objects null, so a
             * zero score may only mean the key was missing.
             */
            public float comprehensiveScore;
            public String address;
            public String telephone;
            public int presetCount;
            public String mallLogo;
            public int mallgrade;
            public double priceScore;
            public double serviceScore;
            public double environmentScore;
            /**
             * Reuses the nested config type of the country index response, so changing that class
             * also changes how this field parses.
             */
            public CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean.MallConfig mallConfig;
            public int praiseCount;
            public int shopCount;
            public int discountCouponCount;
            public int commentCount;
            public boolean reserve;
            public boolean praise;
            public String description;

            public static MallInfoBean objectFromData(String str) {

                return new Gson().fromJson(str, MallInfoBean.class);
            }
        }

        public static class CategoryListBean {

            public String categoryId;
            public String categoryName;
            public String name;

            public static CategoryListBean objectFromData(String str) {

                return new Gson().fromJson(str, CategoryListBean.class);
            }
        }

        public static class HotbrandsBean {

            public String id;
            public String mallId;
            public String name;
            public String logoUrl;
            public String english;
            public String chinese;
            public String recommend;
            public String brandIndex;
            public Object countryId;

            public static HotbrandsBean objectFromData(String str) {

                return new Gson().fromJson(str, HotbrandsBean.class);
            }
        }
    }
}
