/*
 * Holds a nested, mutable data tree built only from private fields with matching getters and
 * setters; no method validates, copies or derives anything. The top level carries id, message,
 * reCode and three flags beside obj. Its ObjBean adds counters, a name and a globalExposureList
 * page object, and that page holds pageNo, hasNext, dateObj and a list of ArticleBean. The
 * DataBean type nested in the page describes an entry with counters, text, a UserInfoBean, a
 * CommentListBean page and a list of PicInfoListBean pictures. Callers fill the tree through
 * setters and read it back through getters, so the state is whatever was last stored, with Java
 * defaults (null, 0, false) for anything never set.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

/**
 * Top-level wrapper: everything else is reached by calling getObj() and walking down the nested
 * static classes, none of which needs an outer instance to be created.
 */
public class TopicListDetailResponseBean {

    /**
     * Typed as Object, so it stores any value of any class, or null; a reader has to check the
     * runtime type before casting.
     */
    private Object id;
    /**
     * Also Object, unlike the String message in UserInfoResponseBean, so the same type check
     * applies before treating it as text.
     */
    private Object message;
    /**
     * Null until setObj is called, so a chained call such as getObj().getName() throws
     * NullPointerException on an instance whose obj was never set.
     */
    private ObjBean obj;
    private Object reCode;
    /**
     * The three flags default to false; an instance whose flags were never set therefore reads as
     * not successful, with script and wae both off.
     */
    private boolean script;
    private boolean success;
    private boolean wae;

    public Object getId() {
        return id;
    }

    public Object getMessage() {
        return message;
    }

    /**
     * Returns the stored instance itself, not a copy, so changes made through the result are seen
     * by every other holder of this wrapper.
     */
    public ObjBean getObj() {
        return obj;
    }

    public Object getReCode() {
        return reCode;
    }

    public boolean isScript() {
        return script;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isWae() {
        return wae;
    }

    /**
     * No check is made on the value; any object, including null, replaces the previous one.
     */
    public void setId(Object id) {
        this.id = id;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    /**
     * Payload reached through getObj(); its counters are plain ints and its only nested object is
     * the page held in globalExposureList.
     */
    public static class ObjBean {

        /**
         * False when never set, so an absent value and an explicit false cannot be told apart.
         */
        private boolean attention;
        /**
         * Both counters default to 0 and accept any int, negatives included, because the setters
         * store the argument unchanged.
         */
        private int clickCount;
        /**
         * Null until set; a reader walking from here to the item list must check it before calling
         * getData().
         */
        private GlobalExposureListBean globalExposureList;
        private String id;
        private String name;
        private int useCount;

        public boolean isAttention() {
            return attention;
        }

        public int getClickCount() {
            return clickCount;
        }

        public GlobalExposureListBean getGlobalExposureList() {
            return globalExposureList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setGlobalExposureList(GlobalExposureListBean globalExposureList) {
            this.globalExposureList = globalExposureList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }

        /**
         * Page-shaped holder: pageNo and hasNext sit beside the list in data, and dateObj is kept
         * as an untyped Object.
         */
        public static class GlobalExposureListBean {

            private Object dateObj;
            /**
             * Defaults to false, and pageNo defaults to 0; the setters impose no link between
             * them, so a pageNo of 3 with hasNext false is stored as given.
             */
            private boolean hasNext;
            private int pageNo;
            /**
             * Holds ArticleBean elements and is null until setData runs, so an empty page and an
             * unset one differ: the first gives size 0, the second a NullPointerException on
             * size().
             */
            private List<ArticleBean> data;

            public Object getDateObj() {
                return dateObj;
            }

            public boolean isHasNext() {
                return hasNext;
            }

            public int getPageNo() {
                return pageNo;
            }

            /**
             * Returns the live list; adding or removing elements through it changes this page
             * directly.
             */
            public List<ArticleBean> getData() {
                return data;
            }

            public void setDateObj(Object dateObj) {
                this.dateObj = dateObj;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            /**
             * Stores the caller's list reference, so later edits the caller makes to that list
             * show up here too.
             */
            public void setData(List<ArticleBean> data) {
                this.data = data;
            }

            /**
             * Entry-shaped holder nested in the page class; it is static, so it can be built on
             * its own as new TopicListDetailResponseBean.ObjBean.GlobalExposureListBean.DataBean()
             * with no enclosing page.
             */
            public static class DataBean {

                /**
                 * These three counters and praiseCount all default to 0; none is checked against
                 * commentList or the other lists, so a commentCount of 5 beside an empty comment
                 * page is stored as given.
                 */
                private int clickCount;
                private int collectCount;
                private int commentCount;
                /**
                 * Nested page whose data is an untyped Object rather than a list.
                 */
                private CommentListBean commentList;
                private String content;
                /**
                 * Kept as raw text; nothing here parses or checks its format.
                 */
                private String createTime;
                private boolean favorite;
                private String id;
                /**
                 * An int despite the is-prefix in its name; its getter is getIsShieldRights and
                 * any int is accepted.
                 */
                private int isShieldRights;
                /**
                 * position and positionAddress are both Object, so they take any value and need a
                 * type check before use.
                 */
                private Object position;
                private Object positionAddress;
                private boolean praise;
                private int praiseCount;
                /**
                 * Any int is stored; no set of allowed values is enforced here.
                 */
                private int status;
                private String subnames;
                private Object titleName;
                /**
                 * Nested UserInfoBean; null until setUserInfo runs, so a reader checks it before
                 * calling getNickName() or any other getter on it.
                 */
                private UserInfoBean userInfo;
                private Object userType;
                /**
                 * Null until setPicInfoList runs; its getter and setter sit after the other
                 * accessors but behave the same way and share the list reference rather than
                 * copying it.
                 */
                private List<PicInfoListBean> picInfoList;

                public int getClickCount() {
                    return clickCount;
                }

                public int getCollectCount() {
                    return collectCount;
                }

                public int getCommentCount() {
                    return commentCount;
                }

                public CommentListBean getCommentList() {
                    return commentList;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public boolean isFavorite() {
                    return favorite;
                }

                public String getId() {
                    return id;
                }

                public int getIsShieldRights() {
                    return isShieldRights;
                }

                public Object getPosition() {
                    return position;
                }

                public Object getPositionAddress() {
                    return positionAddress;
                }

                public boolean isPraise() {
                    return praise;
                }

                public int getPraiseCount() {
                    return praiseCount;
                }

                public int getStatus() {
                    return status;
                }

                public String getSubnames() {
                    return subnames;
                }

                public Object getTitleName() {
                    return titleName;
                }

                public UserInfoBean getUserInfo() {
                    return userInfo;
                }

                public Object getUserType() {
                    return userType;
                }

                public void setClickCount(int clickCount) {
                    this.clickCount = clickCount;
                }

                public void setCollectCount(int collectCount) {
                    this.collectCount = collectCount;
                }

                public void setCommentCount(int commentCount) {
                    this.commentCount = commentCount;
                }

                public void setCommentList(CommentListBean commentList) {
                    this.commentList = commentList;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setFavorite(boolean favorite) {
                    this.favorite = favorite;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsShieldRights(int isShieldRights) {
                    this.isShieldRights = isShieldRights;
                }

                public void setPosition(Object position) {
                    this.position = position;
                }

                public void setPositionAddress(Object positionAddress) {
                    this.positionAddress = positionAddress;
                }

                public void setPraise(boolean praise) {
                    this.praise = praise;
                }

                public void setPraiseCount(int praiseCount) {
                    this.praiseCount = praiseCount;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setSubnames(String subnames) {
                    this.subnames = subnames;
                }

                public void setTitleName(Object titleName) {
                    this.titleName = titleName;
                }

                public void setUserInfo(UserInfoBean userInfo) {
                    this.userInfo = userInfo;
                }

                public void setUserType(Object userType) {
                    this.userType = userType;
                }

                public List<PicInfoListBean> getPicInfoList() {
                    return picInfoList;
                }

                public void setPicInfoList(List<PicInfoListBean> picInfoList) {
                    this.picInfoList = picInfoList;
                }

                /**
                 * Same paging fields as GlobalExposureListBean, but data is a bare Object, so
                 * whatever value is set is kept without any element typing.
                 */
                public static class CommentListBean {

                    /**
                     * A reader must test the runtime type, for example with instanceof
                     * java.util.List, before iterating over it.
                     */
                    private Object data;
                    private Object dateObj;
                    private boolean hasNext;
                    private int pageNo;

                    public Object getData() {
                        return data;
                    }

                    public Object getDateObj() {
                        return dateObj;
                    }

                    public boolean isHasNext() {
                        return hasNext;
                    }

                    public int getPageNo() {
                        return pageNo;
                    }

                    public void setData(Object data) {
                        this.data = data;
                    }

                    public void setDateObj(Object dateObj) {
                        this.dateObj = dateObj;
                    }

                    public void setHasNext(boolean hasNext) {
                        this.hasNext = hasNext;
                    }

                    public void setPageNo(int pageNo) {
                        this.pageNo = pageNo;
                    }
                }

                /**
                 * Separate from UserInfoResponseBean's ObjBean: it has fewer fields and types
                 * address, mobile and remarkName as Object.
                 */
                public static class UserInfoBean {

                    private Object address;
                    private String attentionType;
                    /**
                     * Both counts default to 0 and are stored as given.
                     */
                    private int fansCount;
                    private int globalCount;
                    private String headicon;
                    private String id;
                    /**
                     * Object here, while UserInfoResponseBean.ObjBean types mobile as String, so
                     * values do not move between the two without a cast or conversion.
                     */
                    private Object mobile;
                    private String nameIndex;
                    private String nickName;
                    private Object remarkName;

                    public Object getAddress() {
                        return address;
                    }

                    public String getAttentionType() {
                        return attentionType;
                    }

                    public int getFansCount() {
                        return fansCount;
                    }

                    public int getGlobalCount() {
                        return globalCount;
                    }

                    public String getHeadicon() {
                        return headicon;
                    }

                    public String getId() {
                        return id;
                    }

                    public Object getMobile() {
                        return mobile;
                    }

                    public String getNameIndex() {
                        return nameIndex;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public Object getRemarkName() {
                        return remarkName;
                    }

                    public void setAddress(Object address) {
                        this.address = address;
                    }

                    public void setAttentionType(String attentionType) {
                        this.attentionType = attentionType;
                    }

                    public void setFansCount(int fansCount) {
                        this.fansCount = fansCount;
                    }

                    public void setGlobalCount(int globalCount) {
                        this.globalCount = globalCount;
                    }

                    public void setHeadicon(String headicon) {
                        this.headicon = headicon;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setMobile(Object mobile) {
                        this.mobile = mobile;
                    }

                    public void setNameIndex(String nameIndex) {
                        this.nameIndex = nameIndex;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
                    }

                    public void setRemarkName(Object remarkName) {
                        this.remarkName = remarkName;
                    }
                }

                /**
                 * One picture entry: a URL, a width and height pair, a longPic flag and an untyped
                 * label.
                 */
                public static class PicInfoListBean {

                    private Object label;
                    /**
                     * False unless set; it is stored independently of picH and picW, so nothing
                     * here keeps it consistent with the dimensions.
                     */
                    private boolean longPic;
                    /**
                     * picH and picW default to 0 when never set, so a caller computing picW / picH
                     * in int arithmetic on such an entry gets an ArithmeticException; with 1080
                     * and 720 set, the result is 1, not 1.5.
                     */
                    private int picH;
                    private String picUrl;
                    private int picW;

                    public Object getLabel() {
                        return label;
                    }

                    public boolean isLongPic() {
                        return longPic;
                    }

                    public int getPicH() {
                        return picH;
                    }

                    public String getPicUrl() {
                        return picUrl;
                    }

                    public int getPicW() {
                        return picW;
                    }

                    public void setLabel(Object label) {
                        this.label = label;
                    }

                    public void setLongPic(boolean longPic) {
                        this.longPic = longPic;
                    }

                    public void setPicH(int picH) {
                        this.picH = picH;
                    }

                    public void setPicUrl(String picUrl) {
                        this.picUrl = picUrl;
                    }

                    public void setPicW(int picW) {
                        this.picW = picW;
                    }
                }
            }
        }
    }
}
