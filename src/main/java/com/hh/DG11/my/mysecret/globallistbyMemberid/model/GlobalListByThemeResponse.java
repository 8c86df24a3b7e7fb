/*
 * Gson model of the paged topic-list response: an envelope holds obj, which holds one page of
 * DataBean entries, and each entry carries its author, comments, pictures and goods. Every class
 * has objectFromData, which parses a JSON string into that class with a new Gson. Gson throws a
 * RuntimeException on malformed JSON. It leaves fields that are missing from the JSON at null, 0
 * or false.
 */
package com.hh.DG11.my.mysecret.globallistbyMemberid.model;

import com.google.gson.Gson;

import java.util.List;

public class GlobalListByThemeResponse {

    /**
     * Fields typed Object take whatever Gson maps the JSON value to, such as a String, a Double or
     * a map.
     */
    public Object reCode;
    /**
     * Carried through as sent; the service passes the response on without checking this flag.
     */
    public boolean success;
    public Object message;
    public boolean script;
    public Object id;
    public ObjBean obj;

    /**
     * The service calls this and reports a parse exception as a network failure.
     */
    public static GlobalListByThemeResponse objectFromData(String str) {

        return new Gson().fromJson(str, GlobalListByThemeResponse.class);
    }

    public static class ObjBean {

        public int pageNo;
        public Object dateObj;
        public boolean hasNext;
        /**
         * The entries ThemeAdapter shows as rows; null when the page has no data key.
         */
        public List<DataBean> data;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class DataBean {

            /**
             * The topic id passed to the row and praise click callbacks.
             */
            public String id;
            public String createTime;
            public int clickCount;
            public int collectCount;
            /**
             * Shown as text in the row without any formatting.
             */
            public int praiseCount;
            public int commentCount;
            /**
             * Dereferenced without a null check when a row is bound.
             */
            public UserInfoBean userInfo;
            /**
             * Base64 text; the adapter decodes it and joins it with subnames to build the title.
             */
            public String content;
            /**
             * True selects the filled praise icon, false the empty one.
             */
            public boolean praise;
            public int status;
            public int isShieldRights;
            public CommentListBean commentList;
            public String position;
            public String positionAddress;
            public String userType;
            public boolean favorite;
            public String lableNames;
            public String subnames;
            /**
             * The adapter reads only the first element's picUrl.
             */
            public List<PicInfoListBean> picInfoList;
            public List<GoodsListBean> goodsList;

            public static DataBean objectFromData(String str) {

                return new Gson().fromJson(str, DataBean.class);
            }

            public static class UserInfoBean {

                /**
                 * When non-null, StringUtils.username combines it with nickName for display.
                 */
                public String remarkName;
                public int fansCount;
                /**
                 * The author id passed to the avatar click callback.
                 */
                public String id;
                public String address;
                public Object mobile;
                public String nickName;
                public String headicon;
                public String nameIndex;
                public String attentionType;

                public static UserInfoBean objectFromData(String str) {

                    return new Gson().fromJson(str, UserInfoBean.class);
                }

            }

            public static class CommentListBean {

                /**
                 * Left as a raw Object, so its contents need their own mapping before use.
                 */
                public Object data;
                public int pageNo;
                public Object dateObj;
                public boolean hasNext;

                public static CommentListBean objectFromData(String str) {

                    return new Gson().fromJson(str, CommentListBean.class);
                }
            }

            public static class PicInfoListBean {

                public String picUrl;
                public int picW;
                public int picH;

                public static PicInfoListBean objectFromData(String str) {

                    return new Gson().fromJson(str, PicInfoListBean.class);
                }
            }

            public static class GoodsListBean {

                public String id;
                public String mallId;
                public String name;
                public String masterImage;
                public Object brandId;
                public Object brandName;
                public String goodType;

                public static GoodsListBean objectFromData(String str) {

                    return new Gson().fromJson(str, GoodsListBean.class);
                }
            }
        }
    }
}
