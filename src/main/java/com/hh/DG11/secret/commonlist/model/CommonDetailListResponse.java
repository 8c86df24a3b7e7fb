/*
 * A Gson model for the comment-list response: an outer envelope, a page object in obj, and a list
 * of comment records in data. Gson fills fields by matching JSON keys, and keys that are absent
 * leave Java defaults (null, false or 0).
 */
package com.hh.DG11.secret.commonlist.model;

import com.google.gson.Gson;

import java.util.List;

public class CommonDetailListResponse {

    public Object message;
    public boolean success;
    public boolean script;
    public ObjBean obj;
    public Object reCode;
    public Object id;

    /**
     * Gson throws JsonSyntaxException, a RuntimeException, on malformed JSON.
     * CommonDetailListService relies on this to report a bad body as a failure.
     */
    public static CommonDetailListResponse objectFromData(String str) {
        return new Gson().fromJson(str, CommonDetailListResponse.class);
    }


    public static class ObjBean {

        public boolean hasNext;
        public Object dateObj;
        public int pageNo;
        public List<DataBean> data;

        public static ObjBean objectFromData(String str) {
            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {
           public String comment;
           /**
            * 0 means the comment is blocked and 1 means it is visible; the adapter tests exactly
            * these values.
            */
           public int commentState;
           public String commentTime;
           public int id;
           public String mallId;
           public String memberIcon;
           public String memberId;
           public String memberName;
           /**
            * The replied-to comment's id. When it is non-empty, the row is drawn as a reply.
            */
           public String replayedId;
           public String replayedName;
           public String spuId;
           public Object score;

            public static DataBean objectFromData(String str) {
                return new Gson().fromJson(str, DataBean.class);
            }
        }
    }
}
