/*
 * Models the JSON reply of the paged global exposure list for Gson. Gson matches JSON keys to the
 * public field names exactly and leaves absent keys at their defaults (false, 0 or null). The
 * reply nests in layers: outer status fields, then ObjBean with one page and its paging values,
 * then one DataBean per item, which holds picture, goods, comment-page and user beans. Each class
 * offers objectFromData to parse a JSON string of just that level.
 */
package com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model;

import com.google.gson.Gson;
import com.hh.DG11.utils.bigbitmap.Pic;

import java.util.List;

public class GlobalExposurePageListByMemberIdResponse {
    public boolean script;
    public Object id;
    public Object message;
    public Object reCode;
    public boolean success;
    public ObjBean obj;

    public static GlobalExposurePageListByMemberIdResponse objectFromData(String str) {
        return new Gson().fromJson(str, GlobalExposurePageListByMemberIdResponse.class);
    }

    public static class ObjBean {
        public boolean hasNext;
        /**
         * Null, not empty, when the reply omits data, so readers must check it before iterating.
         */
        public List<DataBean> data;
        public Object dateObj;
        public int pageNo;

        public static ObjBean objectFromData(String str) {
            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {
            public int clickCount;
            public int collectCount;
            public int commentCount;
            /**
             * A single page object with its own hasNext and pageNo, not a plain list.
             */
            public CommentListBean commentList;
            public String content;
            public String createTime;
            /**
             * goodsList and picInfoList stay null when absent, while an empty JSON array gives an
             * empty list.
             */
            public List<GoodsListBean> goodsList;
            public String id;
            public int isShieldRights;
            public String lableNames;
            public int praiseCount;
            public int status;
            public String userType;
            /**
             * A String here, while the detail reply's ObjBean types the same key as Object.
             */
            public String position;
            public List<PicInfoListBean> picInfoList;
            public String subnames;
            public UserInfoBean userInfo;
            public String positionAddress;
            public boolean praise;
            public boolean favorite;
            public static DataBean objectFromData(String str) {
                return new Gson().fromJson(str, DataBean.class);
            }

            public static class PicInfoListBean {
                /**
                 * picW and picH are 0 when the keys are missing. An integer division picW / picH
                 * then throws ArithmeticException, so any ratio taken from them needs a guard.
                 */
                public int picH;
                public String picUrl;
                public int picW;

                public static PicInfoListBean objectFromData(String str) {
                    return new Gson().fromJson(str, PicInfoListBean.class);
                }
            }

            public static class GoodsListBean {
                /**
                 * brandId and brandName are Object, so Gson keeps whatever JSON type arrives; a
                 * JSON number, for example, becomes a Double.
                 */
                public Object brandId;
                public Object brandName;
                public String goodType;
                public String id;
                public String mallId;
                public String masterImage;
                public String name;

                public static GoodsListBean objectFromData(String str) {
                    return new Gson().fromJson(str, GoodsListBean.class);
                }
            }

            public static class CommentListBean {
                public boolean hasNext;
                /**
                 * The same paging shape as ObjBean, one level down, for the item's comments.
                 */
                public List<DataXBean> data;
                public Object dateObj;
                public int pageNo;

                public static CommentListBean objectFromData(String str) {
                    return new Gson().fromJson(str, CommentListBean.class);
                }

                public static class DataXBean {
                    public Object originalId;
                    public String commentTime;
                    public String memberIcon;
                    public String commentContent;
                    public String memberId;
                    public int commentStatus;
                    public String id;
                    public String replayedName;
                    public String replyedId;
                    public String memberName;
                    public String globalExposureId;
                    /**
                     * Uses the shared Pic type rather than PicInfoListBean, so comment pictures
                     * follow whatever fields Pic declares.
                     */
                    public List<Pic> picInfoList;

                    public static DataBean objectFromData(String str) {
                        return new Gson().fromJson(str, DataBean.class);
                    }

                }
            }


            /**
             * Reused by the detail reply's ObjBean.userInfo, so fields added here are read there
             * as well.
             */
            public static class UserInfoBean {
                public String address;
                public String attentionType;
                public int fansCount;
                public String headicon;
                public String id;
                public Object mobile;
                public String nameIndex;
                public String nickName;
                public String remarkName;

                public static UserInfoBean objectFromData(String str) {
                    return new Gson().fromJson(str, UserInfoBean.class);
                }
            }
        }
    }
}
