/*
 * Gson-mapped envelope of the hot keyword response, whose obj list holds one searchWord per
 * keyword for the left adapter.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.model;

import com.google.gson.Gson;

import java.util.List;

public class LeftHotSearchKeyWordResponse {

    public Object id;
    public Object reCode;
    public boolean success;
    public boolean script;
    public Object message;
    /**
     * Null if the JSON has no obj field, since Gson leaves missing fields unset.
     */
    public List<ObjBean> obj;

    public static LeftHotSearchKeyWordResponse objectFromData(String str) {

        return new Gson().fromJson(str, LeftHotSearchKeyWordResponse.class);
    }

    public static class ObjBean {

        public String searchWord;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
