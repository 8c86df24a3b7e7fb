/*
 * Gson-mapped reply of the edit-user-info request. It carries a success flag and a message that
 * the screens show, plus the user's updated profile in obj. Both classes parse JSON with a new
 * Gson on each call and match keys to field names.
 */
package com.hh.DG11.my.userinfo.edituserinfo.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * @类描述 修改用户信息的返回类
 */
public class EditUserInfoResponse {

    public boolean success;
    public Object reCode;
    public String message;
    public Object id;
    /**
     * Nested profile object; it stays null when the reply has no obj key.
     */
    public ObjBean obj;
    public boolean script;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, a RuntimeException that
     * EditUserInfoService catches. Missing keys leave fields at their Java defaults, e.g. success
     * becomes false.
     */
    public static EditUserInfoResponse objectFromData(String str) {

        return new Gson().fromJson(str, EditUserInfoResponse.class);
    }

    public static class ObjBean {

        public String id;
        public String nickName;
        public int sex;
        public int age;
        public String birthday;
        public String address;
        public String headicon;
        public Object backGroundUrl;
        public Object email;
        public Object mobile;
        public Object passPortInfo;
        public String managerType;
        public String signature;
        public String appType;
        public String bcpwd;
        public String status;
        public int actualScore;
        public Object remarkName;
        public int globalCount;
        public Object footprint;
        public String attentionType;
        public Object compareCountryId;
        public int fansCount;
        public int attentionCount;
        public String nameIndex;
        public int friendCount;
        public int noReadMsgCount;
        public List<?> commonConcernList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
