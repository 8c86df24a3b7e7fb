/*
 * Gson model of the list reply: success tells whether to use it, and obj carries the page number,
 * hasNext and the page's entries. Each objectFromData parses a JSON string into its class; fields
 * absent from the JSON keep Java defaults, such as null or false.
 */
package com.hh.DG11.home.fashion.model;

import com.google.gson.Gson;

import java.util.List;

public class FashionResponse {

    public ObjBean obj;
    public Object reCode;
    public Object message;
    public Object id;
    public boolean success;
    public boolean script;

    public static FashionResponse objectFromData(String str) {

        // Gson throws on malformed JSON; FashionService catches that and reports a failure.
        return new Gson().fromJson(str, FashionResponse.class);
    }

    public static class ObjBean {

        public Object dateObj;
        public int pageNo;
        public boolean hasNext;
        public List<DataBean> data;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {

            public String recommendedId;
            public int recommendedType;
            public String recommendedTitle;
            public String recommendedSubtitle;
            public String recommendedKeyword;
            public String recommendedPiclink;
            public String recommendedPagelink;
            public String isShowApp;
            public boolean shareable;

            public static DataBean objectFromData(String str) {

                return new Gson().fromJson(str, DataBean.class);
            }
        }
    }
}
