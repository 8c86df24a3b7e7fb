/*
 * Gson-mapped register reply: objectFromData parses the whole JSON body, and the user record is
 * nested in ObjBean. Field names must match the JSON keys exactly, and keys missing from the JSON
 * leave Java defaults of 0, false or null.
 */
package com.hh.DG11.my.register.model;

import com.google.gson.Gson;

import java.util.List;

public class RegisterResponse {
    public int reCode;
    public String message;
    public boolean script;
    public boolean success;
    public ObjBean obj;
    public String id;

    /**
     * Throws Gson's JsonSyntaxException, a RuntimeException, on malformed JSON; RegisterService
     * catches that and reports a failure.
     */
    public static RegisterResponse objectFromData(String str) {
        return new Gson().fromJson(str, RegisterResponse.class);
    }

    public static class ObjBean {
        public String id;
        public String nickName;
        public int sex;
        public String mobile;
        /**
         * Object-typed fields take whatever Gson builds for the JSON value, such as a String, a
         * Double or a map.
         */
        public Object address;
        public Object signature;
        public Object compareCountryId;
        public Object backGroundUrl;
        public String headicon;
        public Object email;
        public String attentionType;
        public String managerType;
        public boolean allowBuy;
        public boolean allowLogin;
        public int age;
        public int globalCount;
        public int friendCount;
        public String nameIndex;
        public Object footprint;
        public Object birthday;
        public String bcpwd;
        public int actualScore;
        public int fansCount;
        public int attentionCount;
        public int noReadMsgCount;
        public int experiencePoints;
        public String appType;
        public String status;
        public Object remarkName;
        public Object passPortInfo;
        public List<?> commonConcernList;

        public static ObjBean objectFromData(String str) {
            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
