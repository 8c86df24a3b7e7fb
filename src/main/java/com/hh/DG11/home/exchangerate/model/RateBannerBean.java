/*
 * Gson-mapped reply of the rate banner request: status fields and a list of banner entries, each
 * with fields such as its picture, title, start and end times, status and language. objectFromData
 * parses either the whole reply or a single entry from a JSON string.
 */
package com.hh.DG11.home.exchangerate.model;

import com.google.gson.Gson;

import java.util.List;

public class RateBannerBean {

    public boolean success;
    public String reCode;
    public List<ObjDTO> obj;
    public String id;
    public String message;

    public Boolean script;
    public Boolean wae;

    public static RateBannerBean objectFromData(String str) {

        return new Gson().fromJson(str, RateBannerBean.class);
    }

    public static class ObjDTO {

        public String id;
        public String structName;
        public String goType;
        public String goValue;
        /**
         * Boxed Boolean, so a missing key stays null instead of false, and unboxing it then
         * throws.
         */
        public Boolean shareable;
        public String pic;
        public String title;
        /**
         * Times are kept as raw strings, so callers parse them themselves.
         */
        public String startTime;
        public String endTime;
        public String status;
        public String createTime;
        public String version;
        public String monitoringUrl;
        public String language;

        public static ObjDTO objectFromData(String str) {

            return new Gson().fromJson(str, ObjDTO.class);
        }
    }
}
