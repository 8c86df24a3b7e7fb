/*
 * Gson model of the add-to-favourites reply: a success flag and a message, plus a paged obj that
 * holds the favourited entries and their goods.
 */
package com.hh.DG11.my.collection.addcollection.model;

import com.google.gson.Gson;

import java.util.List;

//收藏产品
public class AddCollectionResponse {

    public boolean success;
    public boolean script;
    public String message;
    public ObjBean obj;
    public Object id;
    public Object reCode;

    /**
     * Gson maps JSON keys to these public fields by name. Malformed JSON throws a runtime
     * exception, which AddCollectionService catches.
     */
    public static AddCollectionResponse objectFromData(String str) {

        return new Gson().fromJson(str, AddCollectionResponse.class);
    }

    public static class ObjBean {

        public int pageNo;
        public boolean hasNext;
        public Object dateObj;
        /**
         * Null when the reply has no data key, since Gson leaves absent fields unset.
         */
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
                public String brandName;
                public String masterImage;
                public String brandId;
                /**
                 * Declared as Object, so Gson fills it with whatever JSON type arrives, for
                 * example a String or a Double for a number.
                 */
                public Object mallId;
                public String goodType;

                public static GoodBean objectFromData(String str) {

                    return new Gson().fromJson(str, GoodBean.class);
                }
            }
        }
    }
}
