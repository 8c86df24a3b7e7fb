/*
 * Gson model of the calorie summary response: a success flag, a message and an obj holding kllVal,
 * gain, use and pastDue as strings. Each objectFromData parses a JSON string into its class by
 * matching field names.
 */
package com.hh.DG11.my.vipCalorie;

import com.google.gson.Gson;

/**
 * 我的卡路里
 */
public class VipCalorieBean {

    public boolean success;
    public ObjDTO obj;
    public String message;
    public Object reCode;
    public boolean wae;
    public Object id;
    public boolean script;

    public static VipCalorieBean objectFromData(String str) {

        return new Gson().fromJson(str, VipCalorieBean.class);
    }

    public static class ObjDTO {

        public String kllVal;
        public String gain;
        public String use;
        public String pastDue;

        public static ObjDTO objectFromData(String str) {

            return new Gson().fromJson(str, ObjDTO.class);
        }
    }
}
