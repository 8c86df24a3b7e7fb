/*
 * Holds a response envelope (untyped id, message and reCode plus three boolean flags) around one
 * ObjBean page that holds a page number, a hasNext flag, an untyped dateObj and a list of
 * ArticleBean entries. Nested inside ObjBean, DataBean models one post record: counters, text,
 * creation time, flags, a picture list, a comment page and a UserInfoBean author. Every nested
 * type is a plain holder whose setters store and whose getters return references unchanged. No
 * member checks that related values agree; for example, commentCount is never compared with the
 * comment page.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

public class SecretSquareResponseBean {

    /**
     * id, message and reCode are typed as Object, so a stored value comes back uncast; callers
     * must cast or call toString, and a cast to the wrong type fails with ClassCastException at
     * run time.
     */
    private Object id;
    private Object message;
    private Object reCode;
    /**
     * wae, success and script are primitives, so a bean whose setters were never called reports
     * false for all three rather than null.
     */
    private boolean wae;
    private boolean success;
    private boolean script;
    /**
     * A single page object rather than a list; it is null until setObj runs, so getObj().getData()
     * throws NullPointerException when no page was stored.
     */
    private ObjBean obj;

    public Object getId() {
        return id;
    }

    public Object getMessage() {
        return message;
    }

    public Object getReCode() {
        return reCode;
    }

    public boolean isWae() {
        return wae;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isScript() {
        return script;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * One page of results: pageNo and hasNext give its position and data holds the entries.
     * hasNext is a stored value and is not derived from data's size, so an empty data list can sit
     * beside hasNext true.
     */
    public static class ObjBean {

        /**
         * Declared as Object with no structure imposed; getDateObj returns exactly what setDateObj
         * was given, and null before that.
         */
        private Object dateObj;
        /**
         * Primitive int, so an unset page reads 0; nothing checks that it is positive or that it
         * grows from one page to the next.
         */
        private int pageNo;
        private boolean hasNext;
        /**
         * Stored and returned by reference, so adding to the list obtained from getData grows this
         * page in place, and passing the same list to two pages makes them share entries.
         */
        private List<ArticleBean> data;

        public Object getDateObj() {
            return dateObj;
        }

        public int getPageNo() {
            return pageNo;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public List<ArticleBean> getData() {
            return data;
        }

        public void setDateObj(Object dateObj) {
            this.dateObj = dateObj;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setData(List<ArticleBean> data) {
            this.data = data;
        }

        /**
         * One post record. Every int field defaults to 0, each boolean to false and every object
         * field to null, so a partly filled instance is legal to hold, but callers must null-check
         * commentList, picInfoList and userInfo before reaching into them.
         */
        public static class DataBean {

            /**
             * auditStatus, status and isShieldRights are bare ints with no named constants or
             * range check here, so any int value is stored exactly as given.
             */
            private int auditStatus;
            /**
             * clickCount, collectCount, commentCount and praiseCount are independent ints; none is
             * recomputed from another field, and calling setPraise(true) leaves praiseCount
             * unchanged.
             */
            private int clickCount;
            private int collectCount;
            private int commentCount;
            /**
             * A nested comment page with its own pageNo and hasNext, kept separate from the paging
             * of the enclosing ObjBean.
             */
            private CommentListBean commentList;
            private String content;
            /**
             * Kept as a String, so no date parsing or format check happens here; sorting on it
             * compares characters, not points in time.
             */
            private String createTime;
            private boolean favorite;
            /**
             * The wildcard element type lets callers read elements only as Object and add nothing
             * but null through this reference.
             */
            private List<?> goodsList;
            private String id;
            private int isShieldRights;
            /**
             * Object-typed like position, positionAddress, titleName and userType; values come
             * back exactly as stored, so callers need an instanceof check before using them.
             */
            private Object lableNames;
            /**
             * List order is kept exactly as stored; each PicInfoListBean carries its own URL and
             * dimensions.
             */
            private List<PicInfoListBean> picInfoList;
            private Object position;
            private Object positionAddress;
            private boolean praise;
            private int praiseCount;
            private int status;
            private String subnames;
            private Object titleName;
            private UserInfoBean userInfo;
            private Object userType;
            /**
             * Plain int with no bounds; nothing in this class orders records by it.
             */
            private int weight;

            public int getAuditStatus() {
                return auditStatus;
            }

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

            public List<?> getGoodsList() {
                return goodsList;
            }

            public String getId() {
                return id;
            }

            public int getIsShieldRights() {
                return isShieldRights;
            }

            public Object getLableNames() {
                return lableNames;
            }

            public List<PicInfoListBean> getPicInfoList() {
                return picInfoList;
            }

            public Object getPosition() {
                return position;
            }

            public Object getPositionAddress() {
                return positionAddress;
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

            public int getWeight() {
                return weight;
            }

            public boolean isFavorite() {
                return favorite;
            }

            public boolean isPraise() {
                return praise;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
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

            public void setGoodsList(List<?> goodsList) {
                this.goodsList = goodsList;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsShieldRights(int isShieldRights) {
                this.isShieldRights = isShieldRights;
            }

            public void setLableNames(Object lableNames) {
                this.lableNames = lableNames;
            }

            public void setPicInfoList(List<PicInfoListBean> picInfoList) {
                this.picInfoList = picInfoList;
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

            public void setWeight(int weight) {
                this.weight = weight;
            }

            /**
             * Picture metadata. picW, picH and picRealH are separate ints that default to 0.
             * longPic is stored rather than computed from them, so with picW 100 and picH 900
             * isLongPic still returns false until setLongPic(true) is called.
             */
            public static class PicInfoListBean {

                /**
                 * Untyped and null until set; callers must check its runtime class before casting.
                 */
                private Object label;
                private boolean longPic;
                private int picH;
                private int picRealH;
                private String picUrl;
                private int picW;

                public Object getLabel() {
                    return label;
                }

                public int getPicH() {
                    return picH;
                }

                public int getPicRealH() {
                    return picRealH;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public int getPicW() {
                    return picW;
                }

                public boolean isLongPic() {
                    return longPic;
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

                public void setPicRealH(int picRealH) {
                    this.picRealH = picRealH;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setPicW(int picW) {
                    this.picW = picW;
                }
            }

            /**
             * Same paging shape as the enclosing ObjBean, but data is a bare Object here, so
             * comment entries have no declared element type and must be cast by whoever reads
             * them.
             */
            public static class CommentListBean {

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

                public int getPageNo() {
                    return pageNo;
                }

                public boolean isHasNext() {
                    return hasNext;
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
             * Author record; fansCount and globalCount default to 0 and every other field to null.
             */
            public static class UserInfoBean {

                private String address;
                /**
                 * Kept as text rather than a boolean, so checks against it must use equals on the
                 * string value, not reference comparison.
                 */
                private String attentionType;
                private int fansCount;
                private int globalCount;
                private String headicon;
                private String id;
                /**
                 * A String here, while the UserInfoBean in SecretTopicResponseBean types the same
                 * field as Object, so the two author classes cannot be assigned to each other.
                 */
                private String mobile;
                private String nameIndex;
                private String nickName;
                /**
                 * Object-typed, unlike the String nickName beside it, so callers must cast or
                 * convert it before display.
                 */
                private Object remarkName;

                public String getAddress() {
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

                public String getMobile() {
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

                public void setAddress(String address) {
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

                public void setMobile(String mobile) {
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
        }
    }
}
