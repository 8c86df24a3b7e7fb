/*
 * Holds the JSON reply of the mobile login request, parsed by Gson into public fields that match
 * the JSON keys. A key missing from the JSON leaves null, 0 or false. Malformed JSON makes
 * objectFromData throw a RuntimeException, which MobileLoginService catches.
 */
package com.hh.DG11.my.login.mobilelogin.model;

import com.google.gson.Gson;

public class MobileLoginResponse {
    public ObjBean obj;

    public String id;
    public String message;
    public boolean success;
    public boolean script;
    public Object reCode;

    public static MobileLoginResponse objectFromData(String data) {
        return new Gson().fromJson(data, MobileLoginResponse.class);
    }

    /**
     * Holds the user data inside the reply's obj key; its own objectFromData parses that object
     * alone.
     */
    public static class ObjBean {
        public String nickName;
        public int globalCount;
        public int fansCount;
        public String bcpwd;
        public String mobile;
        public String id;
        public String headicon;
        public String status;
        public String managerType;
        public int noReadMsgCount;

        public static ObjBean objectFromData(String data) {
            return new Gson().fromJson(data, ObjBean.class);
        }
    }
}
