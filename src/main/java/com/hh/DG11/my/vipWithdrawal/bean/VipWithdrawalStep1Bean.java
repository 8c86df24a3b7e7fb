/*
 * Holds the parsed reply of the first withdrawal request: the success flag and message at the top,
 * and in obj the mobile number, quotas, ratio and account-binding flags the server returns.
 */
package com.hh.DG11.my.vipWithdrawal.bean;

import com.google.gson.Gson;

public class VipWithdrawalStep1Bean {

    public boolean script;
    public ObjDTO obj;
    public boolean success;
    public Object reCode;
    public Object id;
    public String message;
    public boolean wae;

    /**
     * Gson leaves any field missing from the JSON at its default of false, 0 or null. A malformed
     * string throws JsonSyntaxException, which is a RuntimeException.
     */
    public static VipWithdrawalStep1Bean objectFromData(String str) {

        return new Gson().fromJson(str, VipWithdrawalStep1Bean.class);
    }

    public static class ObjDTO {

        public String mobile;
        public double alipayQuota;
        public boolean isRealNameAuth;
        public boolean isBindAlipay;
        public boolean isBindWecaht;
        public int everydayNum;
        public double kllVal;
        public double ratio;
        public double minQuota;
        public double wecahtQuota;

        public static ObjDTO objectFromData(String str) {

            return new Gson().fromJson(str, ObjDTO.class);
        }
    }
}
