/*
 * Gson mapping of the personal-center response; its obj list is parsed straight into
 * NewMyCenterCacheDB rows, and MenuListDTO is a separate nested mapping with its own parse method.
 */
package com.hh.DG11.my.userinfo.model;

import com.google.gson.Gson;
import com.hh.DG11.db.NewMyCenterCacheDB;

import java.util.ArrayList;

public class NewMyCenterResponse {

    public boolean success;
    public String id;
    public int reCode;
    public String message;
    /**
     * Null, not an empty list, when the JSON has no obj key.
     */
    public ArrayList<NewMyCenterCacheDB> obj;
    public boolean script;
    public boolean wae;

    public static NewMyCenterResponse objectFromData(String str) {

        return new Gson().fromJson(str, NewMyCenterResponse.class);
    }

    public static class MenuListDTO {

        public String img;
        public String goValue;
        public String goType;
        public String id;
        public boolean shareable;
        public String title;
        public String color;

        public static MenuListDTO objectFromData(String str) {

            return new Gson().fromJson(str, MenuListDTO.class);
        }

    }
}
