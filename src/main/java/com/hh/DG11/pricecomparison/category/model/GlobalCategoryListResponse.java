/*
 * Gson model of the category-list reply: status fields plus obj, the list of categories with id,
 * names and picture URL. Gson maps fields by name, so the names must match the JSON keys.
 */
package com.hh.DG11.pricecomparison.category.model;

import com.google.gson.Gson;

import java.util.List;

public class GlobalCategoryListResponse {

    public String reCode;
    public String message;
    public String id;
    public boolean script;
    public boolean success;
    public List<ObjBean> obj;

    public static GlobalCategoryListResponse objectFromData(String str) {

        return new Gson().fromJson(str, GlobalCategoryListResponse.class);
    }

    public static class ObjBean {

        public String categoryId;
        public String categoryName;
        public String categorypicUrl;
        public String name;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
