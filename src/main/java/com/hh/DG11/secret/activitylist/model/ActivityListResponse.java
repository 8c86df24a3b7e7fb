/*
 * Gson model for an activity-list reply: status fields plus a list of entries, each with a picture
 * URL, title, subhead, page link and id. objectFromData parses with a new Gson instance, and
 * malformed JSON throws, which the service catches.
 */
package com.hh.DG11.secret.activitylist.model;

import com.google.gson.Gson;

import java.util.List;

public class ActivityListResponse {
    public Object reCode;
    public Object message;
    public Object id;
    public boolean script;
    public boolean success;
    public static ActivityListResponse objectFromData(String str) {

        return new Gson().fromJson(str, ActivityListResponse.class);
    }

    /**
     * Stays null when the reply has no obj field.
     */
    public List<ObjBean> obj;
    public static class ObjBean {
        public String pictureUrl;
        public String title;
        public String subhead;
        public String pageLink;
        public String id;
        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }


    }

}
