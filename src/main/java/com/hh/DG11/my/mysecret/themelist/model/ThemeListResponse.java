/*
 * Gson maps the JSON reply of the theme list request onto public fields. The theme strings sit in
 * obj.data, and the paging state is in pageNo and hasNext.
 */
package com.hh.DG11.my.mysecret.themelist.model;

import com.google.gson.Gson;

import java.util.List;

public class ThemeListResponse {

    /**
     * success : true
     * script : true
     * obj : {"pageNo":1,"hasNext":false,"data":["医护用于1","医护用于2","医护用于3","医护用于4","医护用于5","医护用于6","医护用于7","医护用于8"],"dateObj":null}
     * reCode : null
     * message : null
     * id : null
     */

    public boolean success;
    public boolean script;
    public ThemeListResponse.ObjBean obj;
    public Object reCode;
    public Object message;
    public Object id;

    public static ThemeListResponse objectFromData(String str) {

        // Each call builds a new Gson, and fields missing from the JSON keep their Java defaults,
        // such as false or null.
        return new Gson().fromJson(str, ThemeListResponse.class);
    }

    public static class ObjBean {
        /**
         * pageNo : 1
         * hasNext : false
         * data : ["医护用于1","医护用于2","医护用于3","医护用于4","医护用于5","医护用于6","医护用于7","医护用于8"]
         * dateObj : null
         */

        public int pageNo;
        public boolean hasNext;
        public Object dateObj;
        public List<String> data;

        /**
         * Parses only the inner obj part when it comes as its own JSON string.
         */
        public static ThemeListResponse.ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ThemeListResponse.ObjBean.class);
        }

    }
}
