/*
 * Holds a server reply parsed with Gson; obj carries the clause HTML and the reason options.
 */
package com.hh.DG11.my.setting.cancellation.model;

import com.google.gson.Gson;

import java.util.HashMap;

public class CancellationBean {

    public boolean success;
    public boolean wae;
    public ObjDTO obj;
    public String message;
    public boolean script;
    public Object reCode;
    public Object id;

    public static CancellationBean objectFromData(String str) {

        return new Gson().fromJson(str, CancellationBean.class);
    }

    public static class ObjDTO {

        public String clause;
        /**
         * Gson turns the JSON object's string keys into Integer keys, which become the radio
         * button tags.
         */
        public HashMap<Integer,String> reason;

        public static ObjDTO objectFromData(String str) {

            return new Gson().fromJson(str, ObjDTO.class);
        }

    }
}
