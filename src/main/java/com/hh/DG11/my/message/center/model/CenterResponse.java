/*
 * Gson-mapped envelope for the message-center reply: status flags plus a list of per-type message
 * summaries.
 */
package com.hh.DG11.my.message.center.model;

import com.google.gson.Gson;

import java.util.List;

public class CenterResponse {

    public boolean script;
    public boolean success;
    public Object reCode;
    public Object id;
    public Object message;
    public List<ObjBean> obj;

    /**
     * Malformed JSON makes Gson throw a runtime exception, which CenterService catches and reports
     * as failure.
     */
    public static CenterResponse objectFromData(String str) {

        return new Gson().fromJson(str, CenterResponse.class);
    }

    /**
     * One message category: its type code and name, latest content and time, and a count.
     */
    public static class ObjBean {

        public String messageContent;
        public int messageCount;
        public String messageTime;
        public int messageType;
        public String typeName;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
