/*
 * Gson bean for the search-condition reply: a top-level envelope with success flags and an obj
 * payload holding brand groups, a goods count and a category list. Each level has its own
 * objectFromData, so a JSON fragment for just that level can be parsed on its own.
 */
package com.hh.DG11.destination.mall.goodsrsecrchcondition.model;

import com.google.gson.Gson;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenResponse;

import java.util.List;

/**
 * 搜索条件返回数据bean
 */
public class GoodsRSearchConditionResponse {

    public Object id;
    public Object message;
    public ObjBean obj;
    public Object reCode;
    public boolean script;
    public boolean success;


    public static GoodsRSearchConditionResponse objectFromData(String str) {
        // Gson throws a RuntimeException subtype on malformed JSON; the service catches it and
        // reports failure.
        return new Gson().fromJson(str, GoodsRSearchConditionResponse.class);
    }

    public static class ObjBean {

        public BrandAndHotVoBean brandAndHotVo;
        public int lowestGoodsCount;
        /**
         * The element types come from NewGoodsListScreenResponse, so this reply's JSON must match
         * the field names of those beans.
         */
        public List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> categoryVoList;


        public static ObjBean objectFromData(String str) {
            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class BrandAndHotVoBean {

            public Object brandIndexGroup;
            public List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> brandList;
            public List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> hotBrandList;
            public List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> mainLandBrandList;

            public static BrandAndHotVoBean objectFromData(String str) {
                return new Gson().fromJson(str, BrandAndHotVoBean.class);
            }

        }
    }
}
