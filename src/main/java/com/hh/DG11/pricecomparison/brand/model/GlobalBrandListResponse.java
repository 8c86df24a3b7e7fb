/*
 * Gson model of the brand-list reply: status and message fields plus obj, the list of brands with
 * ids, names and picture URL. Gson maps fields by name, so the field names must match the JSON
 * keys. objectFromData throws a runtime exception on malformed JSON.
 */
package com.hh.DG11.pricecomparison.brand.model;

import com.google.gson.Gson;

import java.util.List;

public class GlobalBrandListResponse {

    public String reCode;
    public String message;
    public String id;
    public String index;
    public boolean script;
    public boolean success;
    public List<ObjBean> obj;

    public static GlobalBrandListResponse objectFromData(String str) {

        return new Gson().fromJson(str, GlobalBrandListResponse.class);
    }

    public static class ObjBean {

        public String name;
        public String brandIndex;
        public String brandId;
        public String brandPicUrl;
        public String recommend;
        public String chineseName;
        public String englishName;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
