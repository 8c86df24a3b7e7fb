/*
 * Gson model of the all-brands reply. An envelope carries a success flag and untyped message, code
 * and id fields, and wraps an ObjBean. That ObjBean holds the brand index string, its group
 * labels, and hot and full brand lists built from BrandListBean entries. Each level has its own
 * objectFromData, so any fragment can be parsed on its own.
 */
package com.hh.DG11.destination.mall.brand.model;

import com.google.gson.Gson;

import java.util.List;

public class AllBrandResponse {

    public ObjBean obj;
    public Object message;
    public Object reCode;
    public Object id;
    public boolean success;
    public boolean script;

    public static AllBrandResponse objectFromData (String str) {

        return new Gson().fromJson(str, AllBrandResponse.class);
    }

    public static class ObjBean {

        public String brandIndex;
        public List<String> brandIndexGroup;
        public List<BrandListBean> hotBrandList;
        public List<BrandListBean> brandList;
        /**
         * Elements are left untyped, so Gson fills this list with maps or primitives rather than
         * beans.
         */
        public List<?> mainLandBrandList;

        public static ObjBean objectFromData (String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class BrandListBean {

            public String chineseName;
            public String brandIndex;
            public String englishName;
            public String name;
            public String recommend;
            public String brandId;
            public String brandPicUrl;

            public static BrandListBean objectFromData (String str) {

                return new Gson().fromJson(str, BrandListBean.class);
            }
        }
    }
}
