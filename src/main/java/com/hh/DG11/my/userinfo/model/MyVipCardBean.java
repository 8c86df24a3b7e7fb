/*
 * Gson mapping of the membership card response, with the card details in obj; JSON keys fill the
 * fields of the same name, and absent keys leave the Java defaults.
 */
package com.hh.DG11.my.userinfo.model;

import com.google.gson.Gson;

public class MyVipCardBean {

    public boolean success;
    public Object id;
    public Object reCode;
    public String message;
    public ObjDTO obj;
    public boolean script;
    public boolean wae;

    public static MyVipCardBean objectFromData(String str) {

        // Malformed JSON makes Gson throw an unchecked exception, which UserInfoService catches.
        return new Gson().fromJson(str, MyVipCardBean.class);
    }

    public static class ObjDTO {

        public String memberLevelName;
        public boolean sign;
        public String bgImg;
        public String icon;
        public String color;
        public double kllVal;
        public boolean openCard;
        public String content;

        public static ObjDTO objectFromData(String str) {

            return new Gson().fromJson(str, ObjDTO.class);
        }

    }
}
