/*
 * Gson model of the praise-list reply: an envelope with a success flag and an obj page that holds
 * hasNext, pageNo and the list of message entries, each with its sender and an optional picture.
 * Every class parses a JSON string into itself with a fresh Gson, matching fields to keys by name;
 * keys missing from the JSON leave null, 0 or false.
 */
package com.hh.DG11.my.message.praise.model;

import com.google.gson.Gson;

import java.util.List;

public class PraiseResponse {

    public Object reCode;
    public boolean script;
    public boolean success;
    public Object message;
    public ObjBean obj;
    public Object id;

    public static PraiseResponse objectFromData(String str) {

        // Gson returns null for an empty string and throws a RuntimeException on malformed JSON,
        // which PraiseService catches.
        return new Gson().fromJson(str, PraiseResponse.class);
    }

    public static class ObjBean {

        public boolean hasNext;
        public int pageNo;
        public Object dateObj;
        public List<DataBean> data;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {

            public String id;
            public UserInfoBean userInfo;
            public String mallId;
            public String goodId;
            public String globalExposureId;
            public String content;
            public String type;
            public String createtime;
            /**
             * The adapter treats 0 as unread and any other value as read.
             */
            public int isread;
            /**
             * Null when the entry has no picture; the adapter then hides the picture area.
             */
            public PicUrlBean picUrl;

            public static DataBean objectFromData(String str) {

                return new Gson().fromJson(str, DataBean.class);
            }

            public static class UserInfoBean {

                public String nameIndex;
                public String attentionType;
                public String headicon;
                public String nickName;
                public String mobile;
                public String id;
                public int fansCount;
                public String address;
                public String remarkName;

                public static UserInfoBean objectFromData(String str) {

                    return new Gson().fromJson(str, UserInfoBean.class);
                }
            }


            public static class PicUrlBean {


                public String picUrl;
                public int picW;
                public int picH;

                public static PicUrlBean objectFromData(String str) {

                    return new Gson().fromJson(str, PicUrlBean.class);
                }
            }
        }
    }
}
