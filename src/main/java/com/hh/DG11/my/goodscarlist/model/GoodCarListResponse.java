/*
 * Gson data model for the shopping-list reply: a success flag and loosely typed message fields,
 * plus a list of entries, each with an amount, a buy status and a nested good record. Each level
 * has objectFromData, which parses a JSON string straight into that class.
 */
package com.hh.DG11.my.goodscarlist.model;

import com.google.gson.Gson;

import java.util.List;

public class GoodCarListResponse {

    public boolean success;
    public Object message;
    public Object id;
    public Object reCode;
    public boolean script;
    /**
     * Null when the JSON has no obj field, since Gson leaves absent fields at their defaults.
     */
    public List<ObjBean> obj;

    public static GoodCarListResponse objectFromData(String str) {

        return new Gson().fromJson(str, GoodCarListResponse.class);
    }

    public static class ObjBean {

        public GoodBean good;
        public int amount;
        public int buyStatus;
        public String createDate;
        public String goodName;
        public String infoId;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class GoodBean {

            public String brandId;
            public String brandName;
            public String goodType;
            public String id;
            public String mallId;
            public String masterImage;
            public String name;

            public static GoodBean objectFromData(String str) {

                return new Gson().fromJson(str, GoodBean.class);
            }
        }
    }
}
