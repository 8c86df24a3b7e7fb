/*
 * Gson-mapped response envelope for search conditions. It holds top-level status fields and an obj
 * carrying the category tree, hot brands and country list. Each level has an objectFromData that
 * parses a JSON string into that type with a new Gson. Category and brand items reuse bean types
 * from another screen's response model.
 */
package com.hh.DG11.pricecomparison.goodslist.screen.model;

import com.google.gson.Gson;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenResponse;

import java.util.List;

public class GoodSearchConditionResponse {

    public boolean success;
    public Object reCode;
    public ObjBean obj;
    public Object message;
    public Object id;
    public boolean script;

    public static GoodSearchConditionResponse objectFromData(String str) {

        // Malformed JSON makes Gson throw. GoodSearchConditionService catches that and reports a
        // failure.
        return new Gson().fromJson(str, GoodSearchConditionResponse.class);
    }

    public static class ObjBean {
        public List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> categoryTreeVoList;
        public List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> hotBrandList;
        public List<LowestGoodsCountryListBean> lowestGoodsCountryList;


        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }


        /**
         * One country in the filter list. The country adapter shows chinese and passes english to
         * its click listener.
         */
        public static class LowestGoodsCountryListBean {


            public String chinese;
            public String currency;
            public String englishName;
            public String region;
            public String initial;
            public String abbreviation;
            public String english;
            public String picture;
            public String taxrefundPolicyUrl;
            public String logo;



            public static LowestGoodsCountryListBean objectFromData(String str) {

                return new Gson().fromJson(str, LowestGoodsCountryListBean.class);
            }
        }

    }
}
