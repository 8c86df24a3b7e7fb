/*
 * Gson targets for the goods-list reply, with nesting that mirrors the JSON: obj holds a page of
 * goods in pdata and a list of brand summaries, and objectFromData at each level parses a JSON
 * string into that level's bean. Fields match JSON keys by name, and keys missing from the JSON
 * leave fields at their Java defaults (null, 0, false).
 */
package com.hh.DG11.destination.goodslist.model;

import com.google.gson.Gson;

import java.util.List;

public class NewGoodsListResponse {

    /**
     * Typed as Object so Gson accepts any JSON shape here: numbers become Double, objects become
     * maps, and null stays null.
     */
    public Object message;
    public Object reCode;
    public Object id;
    public ObjBean obj;
    public boolean success;
    public boolean script;

    /**
     * Creates a new Gson on each call; malformed JSON throws Gson's JsonSyntaxException, which
     * NewGoodsListService catches as a RuntimeException.
     */
    public static NewGoodsListResponse objectFromData(String str) {

        return new Gson().fromJson(str, NewGoodsListResponse.class);
    }

    public static class ObjBean {

        public PdataBean pdata;
        public List<LowestGoodsBrandVolistBean> lowestGoodsBrandVolist;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class PdataBean {

            /**
             * hasNext and pageNo come from the server for the caller's paging, and they default to
             * false and 0 when the keys are absent.
             */
            public boolean hasNext;
            public int pageNo;
            public Object dateObj;
            public List<DataBean> data;

            public static PdataBean objectFromData(String str) {

                return new Gson().fromJson(str, PdataBean.class);
            }

            public static class DataBean {

                public String type;
                public Object scrollId;
                /**
                 * Prices are double, so Gson accepts both integer and decimal JSON numbers here; a
                 * JSON string that is not a number makes parsing fail.
                 */
                public double displayPrice;
                public String brandName;
                public double ratioPrice;
                public Object description;
                public int favoriteCount;
                public String name;
                public double score;
                public String mallId;
                public String skuId;
                public String createTime;
                public String currencyType;
                public double orderField;
                public String salesState;
                public String mallName;
                public String countryId;
                public Object isTax;
                public String countryName;
                public String masterImage;
                public Object quantity;
                public String naturalId;
                public String id;
                /**
                 * One entry per price shown for this item; it is null, not an empty list, when the
                 * key is absent.
                 */
                public List<PriceListBean> priceList;

                public static DataBean objectFromData(String str) {

                    return new Gson().fromJson(str, DataBean.class);
                }

                public static class PriceListBean {

                    public double inLandPrice;
                    public String currencyType;
                    public double originalPrice;
                    public String showPosition;
                    public String priceTypeName;
                    public boolean comparePrice;

                    public static PriceListBean objectFromData(String str) {

                        return new Gson().fromJson(str, PriceListBean.class);
                    }
                }
            }
        }

        public static class LowestGoodsBrandVolistBean {

            public int goodsCount;
            public String chineseName;
            public String brandId;

            public static LowestGoodsBrandVolistBean objectFromData(String str) {

                return new Gson().fromJson(str, LowestGoodsBrandVolistBean.class);
            }
        }
    }
}
