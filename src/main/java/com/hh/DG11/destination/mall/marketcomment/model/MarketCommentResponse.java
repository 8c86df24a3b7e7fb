/*
 * Gson model of the comment-list reply: top-level flags, then obj with four totals, one page of
 * comments each carrying pictures and replies, and the mall's details. Every level has a static
 * objectFromData that parses a JSON string with a new Gson, so any level can be read on its own.
 * Gson fills the public fields by matching JSON keys and leaves 0, false or null for absent keys.
 */
package com.hh.DG11.destination.mall.marketcomment.model;

import com.google.gson.Gson;
import com.hh.DG11.utils.bigbitmap.Pic;

import java.io.Serializable;
import java.util.List;

public class MarketCommentResponse implements Serializable {

    public ObjBean obj;
    public boolean success;
    /**
     * These fields are typed Object, so Gson stores a JSON string as String, a number as Double
     * and an object as a map.
     */
    public Object reCode;
    public Object message;
    public Object id;
    public boolean script;

    /**
     * Malformed JSON throws Gson's JsonSyntaxException, a RuntimeException, which
     * MarketCommentService catches and reports as a failure.
     */
    public static MarketCommentResponse objectFromData(String str) {

        return new Gson().fromJson(str, MarketCommentResponse.class);
    }

    public static class ObjBean {

        public int goodCount;
        public int greatCount;
        public int badCount;
        public int havePicCount;
        public MarketCommentInfoListBean marketCommentInfoList;
        public MallInfoBean mallInfo;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class MarketCommentInfoListBean {

            public boolean hasNext;
            public int pageNo;
            public Object dateObj;
            /**
             * This is null, not empty, when the key is missing, so readers must check it before
             * iterating.
             */
            public List<DataBean> data;

            public static MarketCommentInfoListBean objectFromData(String str) {

                return new Gson().fromJson(str, MarketCommentInfoListBean.class);
            }

            public static class DataBean {

                public String memberId;
                public String memberName;
                public String memberIcon;
                public String commentInfo;
                /**
                 * This and comprehensiveScore are int fields, so a JSON value like 4.5 makes Gson
                 * throw instead of rounding, and the whole parse fails.
                 */
                public int appraising;
                public String commentTime;
                public String mallId;
                public String id;
                public Object originalId;
                public int comprehensiveScore;
                public Object replayedName;
                public List<Pic> picInfoList;
                /**
                 * Replies are flat: each reply has its own text and member fields but no list of
                 * further replies.
                 */
                public List<CommentVoListBean> commentVoList;

                public static DataBean objectFromData(String str) {

                    return new Gson().fromJson(str, DataBean.class);
                }

                public static class CommentVoListBean {

                    public String commentInfo;
                    public String originalId;
                    public String id;
                    public String mallId;
                    public String memberIcon;
                    public String memberId;
                    public String memberName;
                    public String replayedName;

                    public static CommentVoListBean objectFromData(String str) {

                        return new Gson().fromJson(str, CommentVoListBean.class);
                    }
                }
            }
        }

        public static class MallInfoBean implements Serializable {

            public String mallId;
            public String countryId;
            public String address;
            public String englishName;
            public String mallName;
            public String mallLink;
            public String pic;
            public String mallLogo;
            public String description;
            public String commentInfo;
            public int commentCount;
            public int praiseCount;
            public boolean praise;
            /**
             * Read as float, so a value like 4.55 loses precision that the three double scores
             * below keep.
             */
            public float comprehensiveScore;
            public double serviceScore;
            public double environmentScore;
            public double priceScore;

            public static MallInfoBean objectFromData(String str) {

                return new Gson().fromJson(str, MallInfoBean.class);
            }
        }
    }
}
