/*
 * Gson model of the business contact reply: a success flag plus a list of departments, each
 * holding its contact entries.
 */
package com.hh.DG11.my.business.model;

import com.google.gson.Gson;

import java.util.List;

public class BusinessResponse {

    /**
     * Typed as Object so Gson accepts whatever JSON type the server sends for these fields.
     */
    public Object reCode;
    public Object message;
    public Object id;
    public boolean success;
    public boolean script;
    public List<ObjBean> obj;

    public static BusinessResponse objectFromData(String str) {
        // Gson throws JsonSyntaxException, a RuntimeException, on malformed input; BusinessService
        // catches it.
        return new Gson().fromJson(str, BusinessResponse.class);
    }

    public static class ObjBean {

        public int orderIndex;
        public String department;
        public String id;
        public List<SetInfoBean> setInfo;

        public static ObjBean objectFromData(String str) {
            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class SetInfoBean {

            public String contact;
            public String phone;
            public String email;

            public static SetInfoBean objectFromData(String str) {
                return new Gson().fromJson(str, SetInfoBean.class);
            }
        }
    }
}
