/*
 * Gson-bound model of the third-party login reply: a status envelope (reCode, message, success)
 * wrapping an ObjBean user profile. objectFromData parses a JSON string. Fields absent from the
 * JSON keep Java defaults, so int counters read 0 and object fields read null instead of failing
 * the parse.
 */
package com.hh.DG11.my.login.thirdlogin.model;

import com.google.gson.Gson;

import java.util.List;

public class ThirdLoginResponse {

    public int reCode;
    public String message;
    public ObjBean obj;
    public String id;
    public boolean success;
    public boolean script;

    public static ThirdLoginResponse objectFromData(String str) {

        return new Gson().fromJson(str, ThirdLoginResponse.class);
    }


    /**
     * User profile payload; fields typed Object or List<?> accept whatever JSON shape arrives,
     * which Gson turns into its generic maps, lists, strings, numbers or booleans.
     */
    public static class ObjBean {

        public String id;
        public String nickName;
        public String mobile;
        public Object address;
        public int sex;
        public Object birthday;
        public Object email;
        public String managerType;
        public String attentionType;
        public String nameIndex;
        public Object remarkName;
        public String bcpwd;
        public String appType;
        public Object signature;
        public int noReadMsgCount;
        public int fansCount;
        public int attentionCount;
        public String headicon;
        public String status;
        public Object footprint;
        public int age;
        public Object passPortInfo;
        public Object compareCountryId;
        public List<?> commonConcernList;
        public int actualScore;
        public int friendCount;
        public int globalCount;
        public Object backGroundUrl;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
