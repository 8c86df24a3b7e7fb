/*
 * Describes one posted article as a nested data holder: the post's text, counters and flags, its
 * author in UserInfoBean, its images or videos in PicInfoListBean and a page of comments in
 * CommentListBean. No method computes anything. Each getter returns its field and each setter
 * overwrites it, so counters and flags change only when a caller sets them. Several fields are
 * typed Object or List<?>, so their contents have no compile-time type. AttentionResponseBean
 * reuses this class as the element type of its article page.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

public class ArticleBean{
    
    /**
     * Wildcard element type: items can only be read as Object, and setGoodsList accepts a list of
     * any element type.
     */
    private List<?> goodsList;
    /**
     * A paged comment block whose data is itself untyped. It is null until setCommentList is
     * called.
     */
    private CommentListBean commentList;
    private String id;
    /**
     * Untyped, unlike the String managerType beside it.
     */
    private Object userType;
    /**
     * Plain int whose values are not defined by this class. It reads 0 when never set.
     */
    private int isShieldRights;
    private String titleName;//标题
    private String content;//正文
    private String createTime;//创建时间
    /**
     * Counters are primitive ints, so an unset counter reads 0, never null.
     */
    private int clickCount;//浏览数
    private int commentCount;//评论数
    private int collectCount;//收藏数
    /**
     * Untyped; the name is kept as spelled.
     */
    private Object lableNames;
    private String buttonName;
    private String managerType;
    private String thirdUrl;
    /**
     * Untyped, so it may hold a number, a string or null. Check the type before use.
     */
    private Object weight;
    private String subnames;
    /**
     * auditStatus and status are separate ints with no values defined here; both default to 0.
     */
    private int auditStatus;
    private int status;
    /**
     * praiseCount and praise are independent. Setting praise to true leaves praiseCount unchanged,
     * so a caller updating a like must set both, for example praise true and praiseCount from 4 to
     * 5.
     */
    private int praiseCount;//点赞数
    private boolean praise;//是否点赞
    private boolean favorite;//是否收藏
    /**
     * position and positionAddress are both untyped and unrelated to the author's address string.
     */
    private Object position;
    private Object positionAddress;
    private UserInfoBean userInfo;//用户信息
    /**
     * Null until setPicInfoList is called, so guard before iterating.
     */
    private List<PicInfoListBean> picInfoList;//图片信息列表
    
    public int getAuditStatus() {
        return auditStatus;
    }
    
    public String getButtonName() {
        return buttonName;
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
    
    public String getManagerType() {
        return managerType;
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
    
    public String getThirdUrl() {
        return thirdUrl;
    }
    
    public String getTitleName() {
        return titleName;
    }
    
    public UserInfoBean getUserInfo() {
        return userInfo;
    }
    
    public Object getUserType() {
        return userType;
    }
    
    public Object getWeight() {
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
    
    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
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
    
    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * bean.
     */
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
    
    public void setManagerType(String managerType) {
        this.managerType = managerType;
    }
    
    /**
     * Keeps a reference to the given list. Adding to it afterwards changes what getPicInfoList
     * returns.
     */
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
    
    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }
    
    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
    
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
    
    public void setUserType(Object userType) {
        this.userType = userType;
    }
    
    public void setWeight(Object weight) {
        this.weight = weight;
    }
    
    /**
     * Paging wrapper for comments. pageNo and the hasNext flag sit beside an untyped data payload
     * and an untyped dateObj.
     */
    public static class CommentListBean {
        private Object data;
        private Object dateObj;
        private int pageNo;
        private boolean hasNext;
        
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
     * One image or video entry. picW and picH hold the stored size, for example 1080 and 1920 for
     * a tall picture. picRealH is a separate height that is changed only through setPicRealH.
     */
    public static class PicInfoListBean {
        private String picUrl;
        private int picW;
        /**
         * The explicit 0 equals Java's int default. The value stays 0 until setPicRealH is called,
         * so 0 can signal that it was never set.
         */
        private int picRealH = 0;
        private boolean longPic;//长图
        private int picH;
        private String videoUrl;
        /**
         * Nothing here ties this flag to videoUrl: postVideo can be true while videoUrl is null,
         * and the reverse.
         */
        private boolean postVideo;
        /**
         * Untyped; its structure is not defined by this class.
         */
        private Object label;
        
        public Object getLabel() {
            return label;
        }
        
        /** 图片的高 */
        public int getPicH() {
            return picH;
        }
        
        public int getPicRealH() {
            return picRealH;
        }
        
        /** 图片地址 */
        public String getPicUrl() {
            return picUrl;
        }
        
        /** 图片的宽 */
        public int getPicW() {
            return picW;
        }
        
        /** 视频地址 */
        public String getVideoUrl() {
            return videoUrl;
        }
        
        /** 是否是长图 */
        public boolean isLongPic() {
            return longPic;
        }
        
        public boolean isPostVideo() {
            return postVideo;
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
        
        public void setPostVideo(boolean postVideo) {
            this.postVideo = postVideo;
        }
        
        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
    
    /**
     * Author of the article. It has the same fields as
     * AttentionResponseBean.RecommendMemberListBean but is a separate class, so moving data
     * between them means copying field by field.
     */
    public static class UserInfoBean {
        private String id;//用户Id
        private int fansCount;//粉丝数
        /**
         * Plain int with no meaning given here; it reads 0 when never set.
         */
        private int globalCount;
        private String managerType;
        private String address;//地址
        private String nickName;//用户名称
        private String mobile;//手机号
        private String headicon;//用户头像
        private String nameIndex;
        /**
         * A String rather than a boolean, so its allowed values come from the data, not from this
         * class.
         */
        private String attentionType;
        /**
         * Untyped, while nickName beside it is a String. Convert it explicitly before showing it
         * as text.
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
        
        public String getManagerType() {
            return managerType;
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
        
        public void setManagerType(String managerType) {
            this.managerType = managerType;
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
