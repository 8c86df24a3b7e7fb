/*
 * Gson model of the category-list reply: a status envelope whose obj list holds top-level
 * categories, each with a list of child categories, while a third nesting level is left untyped.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.model;

import com.google.gson.Gson;

import java.util.List;

public class GoodsListCategoryFromCategoryResponse {

    public boolean success;
    public Object message;
    public Object reCode;
    public boolean script;
    public Object id;
    public List<ObjBean> obj;

    /**
     * Gson maps JSON keys onto the public fields by exact name; malformed input throws a runtime
     * exception, which the service catches.
     */
    public static GoodsListCategoryFromCategoryResponse objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, GoodsListCategoryFromCategoryResponse.class);
    }


    public static class ObjBean {
        public String name;
        public String categorypicUrl;
        public String categoryName;
        public String categoryId;
        public List<CategoryTreeVoBean> categoryTreeVo;

        public static ObjBean objectFromData(String str) {
            Gson gson = new Gson();
            return gson.fromJson(str, ObjBean.class);

        }


        public static class CategoryTreeVoBean {
            public String categorypicUrl;
            public String categoryName;
            public String categoryId;
            /**
             * Typed as List<?>, so Gson fills it with generic maps rather than beans.
             */
            public List<?> categoryTreeVo;

            public static CategoryTreeVoBean objectFromData(String str) {
                Gson gson = new Gson();
                return gson.fromJson(str, CategoryTreeVoBean.class);

            }


        }
    }
}
