/*
 * Gson model of the collection-list reply: a success flag and a page object holding the page
 * number, hasNext and a list of entries, each wrapping one good. Fields map to JSON keys by name,
 * and missing keys leave null, false or 0.
 */
package com.hh.DG11.my.collection.collectionlist.model;

import com.google.gson.Gson;

import java.util.List;

public class MyCollectionResponse {

    public boolean success;
    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives, such as a String, a Double
     * or a map.
     */
    public Object id;
    public Object reCode;
    public Object message;
    public ObjBean obj;
    public boolean script;

    /**
     * Creates a new Gson per call; malformed JSON throws Gson's JsonSyntaxException, which
     * MyCollectionService catches and reports as a failure.
     */
    public static MyCollectionResponse objectFromData(String str) {

        return new Gson().fromJson(str, MyCollectionResponse.class);
    }

    public static class ObjBean {


        public int pageNo;
        public boolean hasNext;
        public Object dateObj;
        public List<DataBean> data;

        public static ObjBean objectFromData(String str) {


            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {

            public String id;
            public String createDate;
            public String goodName;
            public GoodBean good;

            public static DataBean objectFromData(String str) {


                return new Gson().fromJson(str, DataBean.class);
            }

            public static class GoodBean {

                public String id;
                public String name;
                public String goodsStatus;
                public String masterImage;
                public String brandId;
                public String brandName;
                public String mallId;
                public String goodType;
                public static GoodBean objectFromData(String str) {


                    return new Gson().fromJson(str, GoodBean.class);
                }
            }
        }
    }
}
