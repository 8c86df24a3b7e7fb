/*
 * Gson mapping of the user profile response: top-level status fields, the profile in obj, and
 * passport details nested one level further in passPortInfo. Each class has its own
 * objectFromData, so a fragment of the JSON can be parsed on its own.
 */
package com.hh.DG11.my.userinfo.model;

import com.google.gson.Gson;

public class UserInfoResponse {

    public boolean success;
    public String id;
    /**
     * Declared as a string, so the JSON value may be quoted or a bare number; Gson reads either
     * into a String.
     */
    public String reCode;
    public String message;
    public ObjBean obj;
    public boolean script;

    public static UserInfoResponse objectFromData(String str) {

        return new Gson().fromJson(str, UserInfoResponse.class);
    }

    public static class ObjBean {

        public String id;
        public int fansCount;
        public int noReadMsgCount;
        public String mobile;
        public String remarkName;
        public String email;
        public String address;
        public String signature;
        public String status;
        public String nickName;
        public String compareCountryId;
        public String headicon;
        public String nameIndex;
        public String birthday;
        public int sex;
        public String attentionType;
        public String managerType;
        /**
         * Null when the profile JSON has no passport object.
         */
        public PassPortInfoBean passPortInfo;
        public int globalCount;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class PassPortInfoBean {

            public String memberId;
            public String realname;
            public String passport;

            public static PassPortInfoBean objectFromData(String str) {

                return new Gson().fromJson(str, PassPortInfoBean.class);
            }
        }
    }
}
