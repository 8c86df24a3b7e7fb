/*
 * Gson model of one page of calorie records, where obj holds rows with fields such as val, status,
 * title, recordDate and cause. MyCalorieFragment passes obj to its adapter and treats fewer than
 * 20 rows as the last page.
 */
package com.hh.DG11.my.vipCalorie;

import com.google.gson.Gson;

import java.util.List;

/**
 * 我的卡路里 卡路里列表
 */
public class VipCalorielistBean {

    public boolean success;
    public String message;
    public Object reCode;
    public boolean wae;
    public Object id;
    public boolean script;
    public List<ObjDTO> obj;

    public static VipCalorielistBean objectFromData(String str) {

        return new Gson().fromJson(str, VipCalorielistBean.class);
    }

    public static class ObjDTO {

        public String val;
        public int status;
        public String memberId;
        public String title;
        public String recordDate;
        public String cause;
        public int id;
        public String scoreExplain;

        public static ObjDTO objectFromData(String str) {

            return new Gson().fromJson(str, ObjDTO.class);
        }
    }
}
