/*
 * Gson mapping of the attention list reply. An envelope with a success flag holds an obj page,
 * which carries the page number, a hasNext flag and the entries that AttentionAdapter displays.
 * Each level has its own objectFromData, so a JSON fragment can be parsed at that level.
 */
package com.hh.DG11.my.mysecret.attention.model;

import com.google.gson.Gson;

import java.util.List;

public class AttentionResponse {

    /**
     * Typed as Object so Gson accepts any JSON value here without failing.
     */
    public Object id;
    public Object reCode;
    public Object message;
    public boolean script;
    public boolean success;
    public ObjBean obj;

    public static AttentionResponse objectFromData(String str) {

        // Gson throws a RuntimeException on malformed JSON, and AttentionService catches it.
        return new Gson().fromJson(str, AttentionResponse.class);
    }

    public static class ObjBean {

        public Object dateObj;
        public int pageNo;
        public boolean hasNext;
        public String nameIndex;
        public List<DataBean> data;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {

            public String id;
            public String headicon;
            public String nickName;
            public String address;
            public String remarkName;
            public String nameIndex;
            public String mobile;
            public String attentionType;
            /**
             * Stays 0 when the JSON omits it.
             */
            public int fansCount;

            public static DataBean objectFromData(String str) {

                return new Gson().fromJson(str, DataBean.class);
            }
        }
    }
}
