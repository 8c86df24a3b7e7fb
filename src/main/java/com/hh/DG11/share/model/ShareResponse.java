/*
 * Gson mapping of the share configuration reply: a status envelope whose obj is a single object
 * with title, image, link, text, share type and applet fields.
 */
package com.hh.DG11.share.model;

import com.google.gson.Gson;

/**
 * share
 */

public class ShareResponse {
    public boolean script;
    public boolean success;
    public Object message;
    public ObjBean obj;
    public Object reCode;

    public Object id;

    /**
     * Malformed JSON makes Gson throw a JsonSyntaxException.
     */
    public static ShareResponse objectFromData(String str) {

        return new Gson().fromJson(str, ShareResponse.class);
    }
    public static class ObjBean {
        public String shareTitle;
        public String shareImgUrl;
        public String shareUrl;
        public String shareContent;
        public String thirdShareType;
        public String wechatAppletId;
        public String wechatAppletUrl;
        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }


    }
}
