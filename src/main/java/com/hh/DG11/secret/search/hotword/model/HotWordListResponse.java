/*
 * Gson model for the hot word list reply. Fields match JSON keys by name, and malformed JSON makes
 * objectFromData throw a runtime exception.
 */
package com.hh.DG11.secret.search.hotword.model;

import com.google.gson.Gson;

import java.util.List;

public class HotWordListResponse {

    public Object reCode;
    public boolean success;
    public Object message;
    public Object id;
    public boolean script;
    /**
     * Stays null when the JSON has no obj key.
     */
    public List<ObjBean> obj;

    public static HotWordListResponse objectFromData(String str) {

        return new Gson().fromJson(str, HotWordListResponse.class);
    }

    public static class ObjBean {

        public String keyWord;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
