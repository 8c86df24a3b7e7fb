/*
 * Holds the reply of the deep-link parameter request as a wrapper whose obj carries a url, title,
 * infoId, contentType and a shareable flag. No constructor or setter fills these fields, so they
 * stay null or false unless set from outside.
 */
package com.hh.DG11.utils.webview;

/**
 * 极光魔链外链参数（/share/getGoValue.html）的返回
 */
public class JMILinkBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String url;
        private String title;
        private String infoId;
        private String contentType;
        private boolean shareable;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getInfoId() {
            return infoId;
        }

        public String getContentType() {
            return contentType;
        }

        public boolean isShareable() {
            return shareable;
        }
    }
}
