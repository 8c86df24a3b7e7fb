/*
 * Holds a response envelope with an untyped id, message and reCode, a success flag and one
 * ObjBean. The ObjBean carries share text, a title, a share URL, an image URL and an untyped
 * thirdShareType. Unlike the other envelopes beside it, this one has no wae or script fields.
 * Accessors store and return values directly with no checks.
 */
package com.hh.DG11.care.ResponseBean;

public class ShareResponseBean {

    private Object id;
    private Object message;
    private Object reCode;
    /**
     * Primitive, so an unset response reads as not successful.
     */
    private boolean success;
    /**
     * Null until setObj runs, so share fields are reachable only after a null check.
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

    public boolean isSuccess() {
        return success;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private String shareImgUrl;
        /**
         * Object-typed while the other share fields are Strings; callers must check its runtime
         * class before casting.
         */
        private Object thirdShareType;
        private String shareUrl;
        private String shareContent;
        private String shareTitle;

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public Object getThirdShareType() {
            return thirdShareType;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
        }

        public void setThirdShareType(Object thirdShareType) {
            this.thirdShareType = thirdShareType;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }
    }
}
