/*
 * Holds the reply for a member's attention page. The top level has the success, script and wae
 * flags. obj holds the iAmConcerned flag, a paged list of ArticleBean entries and a list of
 * recommended members. Each article entry brings its own author, pictures and comment page.
 * Top-level message and reCode have no setters in this class, and getMessage and getReCode return
 * them as Object.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.ArrayList;

public class AttentionResponseBean {
    
    private ObjBean obj;
    private boolean script;
    private boolean success;
    private boolean wae;
    private int id;
    private String message;
    /**
     * Stored as int, so it reads 0 when absent.
     */
    private int reCode;
    
    /**
     * Returns the String field typed as Object. Cast it, or use String.valueOf to turn a null into
     * "null" instead of throwing.
     */
    public Object getMessage() {
        return message;
    }
    
    public ObjBean getObj() {
        return obj;
    }
    
    /**
     * Boxes the int to an Integer behind an Object return type. Compare it with equals or by
     * unboxing, not with ==.
     */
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
    
    public void setObj(ObjBean obj) {
        this.obj = obj;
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
    
    public static class ObjBean {
        
        /**
         * Reached through isIAmConcerned and setIAmConcerned. It reads false when never set.
         */
        private boolean iAmConcerned;
        private GlobalExposureListBean globalExposureList;
        /**
         * Declared as ArrayList, not List, so setRecommendMemberList accepts only an ArrayList.
         */
        private ArrayList<RecommendMemberListBean> recommendMemberList;
        
        public GlobalExposureListBean getGlobalExposureList() {
            return globalExposureList;
        }
        
        public ArrayList<RecommendMemberListBean> getRecommendMemberList() {
            return recommendMemberList;
        }
        
        public boolean isIAmConcerned() {
            return iAmConcerned;
        }
        
        public void setGlobalExposureList(GlobalExposureListBean globalExposureList) {
            this.globalExposureList = globalExposureList;
        }
        
        public void setIAmConcerned(boolean iAmConcerned) {
            this.iAmConcerned = iAmConcerned;
        }
        
        public void setRecommendMemberList(ArrayList<RecommendMemberListBean> recommendMemberList) {
            this.recommendMemberList = recommendMemberList;
        }
        
        /**
         * One page of ArticleBean entries, with pageNo and hasNext for paging. dateObj is untyped.
         */
        public static class GlobalExposureListBean {
            
            private Object dateObj;
            private int pageNo;
            private boolean hasNext;
            /**
             * setData stores the given list by reference, so later changes to the caller's list
             * show through.
             */
            private ArrayList<ArticleBean> data;
            
            public ArrayList<ArticleBean> getData() {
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
            
            public void setData(ArrayList<ArticleBean> data) {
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
         * A recommended member. Its fields match ArticleBean.UserInfoBean, but the classes are
         * unrelated, so one cannot be passed where the other is expected.
         */
        public static class RecommendMemberListBean {
            
            private String id;
            private int fansCount;
            private int globalCount;
            private String managerType;
            private String mobile;
            private String nickName;
            private String headicon;
            private String nameIndex;
            private String attentionType;
            /**
             * Untyped, unlike the String nickName beside it.
             */
            private Object remarkName;
            /**
             * A String here, while AttentionUserListResponseBean.DataBean keeps address as Object.
             */
            private String address;
            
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
}
