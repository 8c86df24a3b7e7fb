/*
 * Holds the parsed reply of the second withdrawal request. Its obj carries text, mobile and amount
 * as strings, next to a top-level isAli flag.
 */
package com.hh.DG11.my.vipWithdrawal.bean;

import com.google.gson.Gson;

public class VipWithdrawalStep2Bean {

    public boolean script;
    public ObjDTO obj;
    public boolean isAli;
    public boolean success;
    public Object reCode;
    public Object id;
    public String message;
    public boolean wae;

    /**
     * Gson maps JSON keys to fields by name, with no annotations here, so renaming a field
     * silently leaves it at its default.
     */
    public static VipWithdrawalStep2Bean objectFromData(String str) {

        return new Gson().fromJson(str, VipWithdrawalStep2Bean.class);
    }

    public static class ObjDTO {

        public String text;
        public String mobile;
        public String amount;

        public static ObjDTO objectFromData(String str) {

            return new Gson().fromJson(str, ObjDTO.class);
        }
    }
}
