/*
 * Holds a response envelope (untyped id, message and reCode plus three boolean flags) around one
 * ObjBean with three independent parts: a GoodReviewBean holding a name and a picture URL, a
 * GlobalExposureListBean page of ArticleBean entries, and an ArrayList of ThemeLableInfoListBean
 * items. Nested in the page type, DataBean repeats the post-record fields of
 * SecretSquareResponseBean's DataBean. Its own PicInfoListBean, CommentListBean and UserInfoBean
 * differ from the ones there in field types and accessors. No member computes or validates
 * anything; values pass through setters and getters as references.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SecretTopicResponseBean {

    /**
     * id, message and reCode are Object-typed, so callers receive values uncast and must check
     * their runtime class before casting.
     */
    private Object id;
    private Object message;
    private Object reCode;
    /**
     * Primitive flags: an instance whose setters were never called reports false for wae, success
     * and script alike.
     */
    private boolean wae;
    private boolean success;
    private boolean script;
    /**
     * Null until setObj runs, so code reaching getObj().getGoodReview() without a check throws
     * NullPointerException.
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
     * The three parts are set separately, and setting one leaves the others null, so callers must
     * null-check each getter on its own.
     */
    public static class ObjBean {

        private GoodReviewBean goodReview;
        private GlobalExposureListBean globalExposureList;
        /**
         * Declared as ArrayList rather than List, so setThemeLableInfoList accepts only an
         * ArrayList or a subclass; a value whose static type is List, such as the result of
         * Arrays.asList or List.of, will not compile against it.
         */
        private ArrayList<ThemeLableInfoListBean> themeLableInfoList;

        public GoodReviewBean getGoodReview() {
            return goodReview;
        }

        public GlobalExposureListBean getGlobalExposureList() {
            return globalExposureList;
        }

        public ArrayList<ThemeLableInfoListBean> getThemeLableInfoList() {
            return themeLableInfoList;
        }

        public void setGoodReview(GoodReviewBean goodReview) {
            this.goodReview = goodReview;
        }

        public void setGlobalExposureList(GlobalExposureListBean globalExposureList) {
            this.globalExposureList = globalExposureList;
        }

        public void setThemeLableInfoList(ArrayList<ThemeLableInfoListBean> themeLableInfoList) {
            this.themeLableInfoList = themeLableInfoList;
        }

        /**
         * picUrl is an Object here while id and name are Strings, so a URL must be cast or passed
         * through toString before use; GoodReviewBean below types its picUrl as String.
         */
        public static class ThemeLableInfoListBean {

            private Object picUrl;
            private String id;
            private String name;

            public Object getPicUrl() {
                return picUrl;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setPicUrl(Object picUrl) {
                this.picUrl = picUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A single entry rather than a list; both fields stay null until set.
         */
        public static class GoodReviewBean {

            private String picUrl;
            private String name;

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A paging wrapper: pageNo defaults to 0 and hasNext to false, and hasNext is stored
         * rather than derived from data, so an empty data list with hasNext true is representable.
         */
        public static class GlobalExposureListBean {

            private Object dateObj;
            private int pageNo;
            private boolean hasNext;
            /**
             * Also an ArrayList, so setData rejects other List types at compile time; the list is
             * shared by reference with whoever passed it in.
             */
            private ArrayList<ArticleBean> data;

            public Object getDateObj() {
                return dateObj;
            }

            public int getPageNo() {
                return pageNo;
            }

            public boolean isHasNext() {
                return hasNext;
            }

            public ArrayList<ArticleBean> getData() {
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

            public void setData(ArrayList<ArticleBean> data) {
                this.data = data;
            }

            /**
             * Carries the same field names and types as SecretSquareResponseBean's DataBean but is
             * a distinct class with its own nested types, so converting between the two means
             * copying field by field.
             */
            public static class DataBean {

                /**
                 * auditStatus, status and isShieldRights take any int; no constants or range
                 * checks exist in this class.
                 */
                private int auditStatus;
                /**
                 * The counters are independent ints; none is recalculated when another field or
                 * the praise and favorite flags change.
                 */
                private int clickCount;
                private int collectCount;
                private int commentCount;
                private CommentListBean commentList;
                private String content;
                /**
                 * Plain text with no parsing, so a malformed time is stored without complaint.
                 */
                private String createTime;
                private boolean favorite;
                /**
                 * The wildcard element type allows reading elements only as Object; nothing but
                 * null can be added through this reference.
                 */
                private List<?> goodsList;
                private String id;
                private int isShieldRights;
                private Object lableNames;
                /**
                 * Uses this class's own PicInfoListBean, which has fewer fields than the one in
                 * SecretSquareResponseBean.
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
                 * Four fields only, with no label or picRealH as in SecretSquareResponseBean's
                 * version. longPic is kept independent of picW and picH, so picW 100 with picH 900
                 * still reads longPic false unless setLongPic(true) is called.
                 */
                public static class PicInfoListBean {

                    private boolean longPic;
                    private int picH;
                    private String picUrl;
                    private int picW;

                    public int getPicH() {
                        return picH;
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

                /**
                 * Paging position of a post's comments, separate from the GlobalExposureListBean
                 * paging; pageNo reads 0 and hasNext false until set.
                 */
                public static class CommentListBean {

                    private Object data;
                    private Object dateObj;
                    private boolean hasNext;
                    private int pageNo;

                    public int getPageNo() {
                        return pageNo;
                    }

                    public boolean isHasNext() {
                        return hasNext;
                    }

                    public void setHasNext(boolean hasNext) {
                        this.hasNext = hasNext;
                    }

                    public void setPageNo(int pageNo) {
                        this.pageNo = pageNo;
                    }
                }

                /**
                 * Author record whose shape matches the SecretSquareResponseBean author except for
                 * the type of mobile.
                 */
                public static class UserInfoBean {

                    private String address;
                    private String attentionType;
                    /**
                     * fansCount and globalCount are primitive ints, so a missing count reads 0
                     * rather than null and cannot be told apart from a real zero.
                     */
                    private int fansCount;
                    private int globalCount;
                    private String headicon;
                    private String id;
                    /**
                     * Object here, where the SecretSquareResponseBean variant uses String;
                     * getMobile returns the stored value uncast.
                     */
                    private Object mobile;
                    private String nameIndex;
                    private String nickName;
                    /**
                     * Object-typed, so display code must convert it explicitly; null when never
                     * set.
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
            }
        }
    }
}
