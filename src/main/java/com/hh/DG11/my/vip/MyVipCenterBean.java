/*
 * Holds the member center response that Gson parses: a success flag and one obj carrying profile,
 * level progress, experience figures and the per-day sign-in records.
 */
package com.hh.DG11.my.vip;

import com.google.gson.Gson;

import java.util.List;

/**
 * 会员中心（签到记录）返回数据
 */
public class MyVipCenterBean {

    public boolean success;
    public ObjDTO obj;

    public static MyVipCenterBean objectFromData(String str) {

        // Gson fills the public fields by JSON name; a null input returns null, and malformed JSON
        // throws JsonSyntaxException.
        return new Gson().fromJson(str, MyVipCenterBean.class);
    }

    public static class ObjDTO {
        public String headicon;
        public String memberIcon;
        public String userName;
        public String memberLevelName;
        /**
         * 有效期（毫秒时间戳）
         */
        public String validPeriod;
        /**
         * 进度条颜色，不带 "#" 的六位十六进制
         */
        public String barColor;
        public int totalExp;
        public int currentExp;
        public String content;
        public String nextLevelName;
        public int needExp;
        /**
         * 已连续签到天数
         */
        public int days;
        public int nextDayExp;
        public String dateTitle;
        public double kllVal;
        /**
         * Each record drives one cell in MyVipSignListAdapter.
         */
        public List<SignRecordsDTO> signRecords;

        /**
         * 一天的签到记录
         */
        public static class SignRecordsDTO {
            /**
             * 周视图显示的星期
             */
            public String week;
            /**
             * 月视图显示的日期
             */
            public String day;
            public boolean sign;
        }
    }
}
