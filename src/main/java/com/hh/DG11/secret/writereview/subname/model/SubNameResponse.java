/*
 * Gson mapping of the subname reply: a status envelope whose obj list holds id and name pairs.
 * Both objectFromData methods throw Gson's exception on malformed JSON.
 */
package com.hh.DG11.secret.writereview.subname.model;

import com.google.gson.Gson;

import java.util.List;

public class SubNameResponse {
    public Object message;
    public List<ObjBean> obj;
    public Object reCode;
    public boolean script;
    public boolean success;
    public Object id;

    public static SubNameResponse objectFromData(String str) {

        return new Gson().fromJson(str, SubNameResponse.class);
    }


    public static class ObjBean {
        public String id;

        public String name;
        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

    }
}
