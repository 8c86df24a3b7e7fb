/*
 * Gson model of the upload-token reply, with the payload nested in ObjBean under obj.
 */
package com.hh.DG11.destination.mall.getuploadtoken.model;

import com.google.gson.Gson;

public class GetUpLoadTokenResponse {


    public boolean script;

    public Object id;

    public ObjBean obj;

    /**
     * Declared as an int, so a missing or null reCode in the JSON reads as 0.
     */
    public int reCode;

    public boolean success;

    public String message;

    public static class ObjBean {

        public String uploadToken;

        public String managerType;

        public int duration;

        public boolean goodsLinkPermission;

        public String tips;

        public String button;

        public String id;

        /**
         * Parses a JSON object that holds only the obj payload, not the full reply.
         */
        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }

    public static GetUpLoadTokenResponse objectFromData(String str) {

        return new Gson().fromJson(str, GetUpLoadTokenResponse.class);
    }
}
