/*
 * Gson-parsed experience history: a success flag, a message, and one entry per experience change
 * with a title, a signed value and a time.
 */
package com.hh.DG11.my.vipExp;

import com.google.gson.Gson;

import java.util.List;

/**
 * 会员经验明细
 */
public class MyExpBean {

    public boolean success;
    public String message;
    public List<ObjDTO> obj;

    public static MyExpBean objectFromData(String str) {

        return new Gson().fromJson(str, MyExpBean.class);
    }

    public static class ObjDTO {
        public String title;
        /**
         * 经验变化值，如 "+10"
         */
        public String val;
        /**
         * 记录时间（毫秒时间戳）
         */
        public String recordDate;
    }
}
