/*
 * Gson data model for the goods page list response. Top-level status fields wrap an ObjBean, which
 * holds one page of goods in data, the paging fields hasNext and pageNo, and a dateObj block. Each
 * class has its own static objectFromData that parses a JSON string into that class alone, so a
 * nested part can be parsed from its own JSON. Gson fills the public fields by name, and any field
 * missing from the JSON keeps its Java default: null, false or 0.
 */
package com.hh.DG11.destination.mall.goodsrpagelist.model;

import com.google.gson.Gson;

import java.util.List;

public class GoodsRPageListResponse {

    public static GoodsRPageListResponse objectFromData(String str) {

        // Creates a new Gson on each call; malformed JSON throws a RuntimeException, which
        // GoodsRPageListService catches and reports as a failure.
        return new Gson().fromJson(str, GoodsRPageListResponse.class);
    }

    public boolean success;
    public String message;
    public boolean script;
    public String id;
    public String reCode;
    /**
     * Null when the JSON has no obj key, so readers must check it before going deeper.
     */
    public ObjBean obj;

    public static class ObjBean {

        /**
         * One page of goods; null if the key is missing, and an empty list when the server sends
         * [].
         */
        public List<DataBean> data;
        /**
         * Together with pageNo, tells the caller whether another page can be requested.
         */
        public boolean hasNext;
        public int pageNo;
        public DateObjBean dateObj;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {
            public double displayPrice;

            /**
             * Each item carries its own list of price entries, parsed into PriceListBean objects
             * by the same Gson pass.
             */
            public List<PriceListBean> priceList;
            public double score;
            /**
             * Declared float while score is double; Gson converts the JSON number to whichever
             * type the field declares.
             */
            public float goodsScore;
            public String type;
            public String name;
            public String currencyType;
            public boolean recommend;
            public double ratioPrice;
            public String masterImage;
            public String mallName;
            public String countryName;
            public String brandName;
            public String countryId;
            public double sellPrice;
            public String id;
            public String mallId;
            public String description;
            public String createTime;
            public static DataBean objectFromData(String str) {

                return new Gson().fromJson(str, DataBean.class);
            }
            public static class PriceListBean {
                public double inLandPrice;
                public boolean comparePrice;
                public String priceTypeName;
                public String currencyType;

                public static PriceListBean objectFromData(String str) {

                    return new Gson().fromJson(str, PriceListBean.class);
                }
            }
        }

        public static class DateObjBean {

            public String content;
            public boolean shareable;
            public String chineseName;
            public String englishName;
            public String describePic;
            public String htmlUrl;
            public String describe;
            public String brandId;

            public static DateObjBean objectFromData(String str) {

                return new Gson().fromJson(str, DateObjBean.class);
            }
        }
    }
}
