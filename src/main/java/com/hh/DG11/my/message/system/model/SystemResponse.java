package com.hh.DG11.my.message.system.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson model of the system message list reply; fields are public and named after the JSON keys.
 */
public class SystemResponse {

    public boolean success;
    public ObjBean obj;

    /**
     * Each call makes a new Gson; malformed JSON makes Gson throw instead of returning null.
     */
    public static SystemResponse objectFromData(String str) {

        return new Gson().fromJson(str, SystemResponse.class);
    }

    public static class ObjBean {

        public boolean hasNext;
        /**
         * Stays null if the reply has no data key.
         */
        public List<DataBean> data;

        public static class DataBean {

            public String id;
            public String content;
            public String createtime;
            /**
             * 1 means read, 0 unread.
             */
            public int isread;
        }
    }
}
