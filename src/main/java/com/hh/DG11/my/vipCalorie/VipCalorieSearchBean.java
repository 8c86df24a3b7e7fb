/*
 * Gson model of the search-condition response: obj is a list of groups, each with a type, a title
 * and a data list of items carrying id, type and title. Every nested class has its own
 * objectFromData that parses a JSON string with a new Gson instance.
 */
package com.hh.DG11.my.vipCalorie;

import com.google.gson.Gson;

import java.util.List;

/**
 * 获取条件任务
 */
public class VipCalorieSearchBean {

    public boolean success;
    public String message;
    public Object reCode;
    public boolean wae;
    public Object id;
    public boolean script;
    public List<ObjDTO> obj;

    public static VipCalorieSearchBean objectFromData(String str) {

        return new Gson().fromJson(str, VipCalorieSearchBean.class);
    }

    public static class ObjDTO {

        public String type;
        public String title;
        public List<DataDTO> data;

        public static ObjDTO objectFromData(String str) {

            return new Gson().fromJson(str, ObjDTO.class);
        }

        public static class DataDTO {

            public String id;
            public String type;
            public String title;

            public static DataDTO objectFromData(String str) {

                return new Gson().fromJson(str, DataDTO.class);
            }
        }
    }
}
