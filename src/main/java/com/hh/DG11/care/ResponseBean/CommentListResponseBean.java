/*
 * Holder for a status envelope whose obj field is typed as the Parcelable CommentListBean, so the
 * page it carries can be passed to Parcel-based code. The class also declares its own nested
 * ObjBean and DataBean with the same field names. In those nested classes, four of the entry
 * fields are typed Object instead of String or List. getObj and setObj work with CommentListBean,
 * not with the nested ObjBean. Every class only stores values, with no validation or copying.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

public class CommentListResponseBean {

    private Object id;
    /**
     * Typed Object here, while BaseResponseBean types message as String, so readers must check its
     * type before treating it as text.
     */
    private Object message;
    /**
     * Null until setObj is called, and the instance is kept by reference rather than copied.
     */
    private CommentListBean obj;
    private boolean script;
    private boolean success;
    /**
     * Like script and success, wae defaults to false when never set.
     */
    private boolean wae;
    private Object reCode;

    public Object getId() {
        return id;
    }

    public Object getMessage() {
        return message;
    }

    public CommentListBean getObj() {
        return obj;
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

    public Object getReCode() {
        return reCode;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setObj(CommentListBean obj) {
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

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

    /**
     * Non-Parcelable counterpart of CommentListBean with the same four page fields. Unlike that
     * class, it has a setter for data.
     */
    public static class ObjBean {

        private int pageNo;
        private Object dateObj;
        private boolean hasNext;
        /**
         * Null until setData, and the stored list is the caller's own, so the caller's later edits
         * show through getData.
         */
        private List<DataBean> data;

        public int getPageNo() {
            return pageNo;
        }

        public Object getDateObj() {
            return dateObj;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setDateObj(Object dateObj) {
            this.dateObj = dateObj;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Same twelve entry fields as CommentListBean.DataBean, but originalId, picInfoList,
         * replayedName and replyedId are typed Object. Whatever is stored there keeps its own
         * runtime type and must be checked before casting.
         */
        public static class DataBean {

            private String commentContent;
            /**
             * Defaults to 0 when never set, and no range of allowed values is enforced.
             */
            private int commentStatus;
            private String commentTime;
            private String globalExposureId;
            private String id;
            private String memberIcon;
            private String memberId;
            private String memberName;
            private Object originalId;
            private Object picInfoList;
            private Object replayedName;
            private Object replyedId;

            public String getCommentContent() {
                return commentContent;
            }

            public int getCommentStatus() {
                return commentStatus;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public String getGlobalExposureId() {
                return globalExposureId;
            }

            public String getId() {
                return id;
            }

            public String getMemberIcon() {
                return memberIcon;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public Object getOriginalId() {
                return originalId;
            }

            /**
             * Returned as a bare Object rather than a List of Pic, so moving data between this
             * entry and the Parcelable entry class needs an explicit cast or conversion.
             */
            public Object getPicInfoList() {
                return picInfoList;
            }

            public Object getReplayedName() {
                return replayedName;
            }

            public Object getReplyedId() {
                return replyedId;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public void setCommentStatus(int commentStatus) {
                this.commentStatus = commentStatus;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public void setGlobalExposureId(String globalExposureId) {
                this.globalExposureId = globalExposureId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMemberIcon(String memberIcon) {
                this.memberIcon = memberIcon;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setOriginalId(Object originalId) {
                this.originalId = originalId;
            }

            public void setPicInfoList(Object picInfoList) {
                this.picInfoList = picInfoList;
            }

            public void setReplayedName(Object replayedName) {
                this.replayedName = replayedName;
            }

            public void setReplyedId(Object replyedId) {
                this.replyedId = replyedId;
            }
        }
    }
}
