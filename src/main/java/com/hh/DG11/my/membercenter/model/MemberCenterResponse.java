package com.hh.DG11.my.membercenter.model;

import com.google.gson.Gson;

/**
 * Gson model of the member-center reply. Fields are filled by JSON key name; a missing key leaves
 * the object fields null and the booleans false.
 */
public class MemberCenterResponse {

    public ObjBean obj;
    public String message;
    public String reCode;
    public boolean script;
    public boolean success;
    public boolean wae;
    public String id;


    /**
     * Gson throws JsonSyntaxException on malformed JSON; nothing here catches it.
     */
    public static MemberCenterResponse objectFromData(String str) {

        return new Gson().fromJson(str, MemberCenterResponse.class);
    }

    public static class ObjBean {

        public MemberCouponRuleBean memberCouponRule;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class MemberCouponRuleBean {

            public String link;
            public boolean login;
            public String name;

            public static MemberCouponRuleBean objectFromData(String str) {

                return new Gson().fromJson(str, MemberCouponRuleBean.class);
            }
        }
    }
}
