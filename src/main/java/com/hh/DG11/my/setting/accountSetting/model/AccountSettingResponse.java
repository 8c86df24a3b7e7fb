/*
 * Gson model for account-binding replies: a success flag, a message, and an obj holding the bound
 * mobile and the per-platform bind flags.
 */
package com.hh.DG11.my.setting.accountSetting.model;

import com.google.gson.Gson;

/**
 * 账号绑定信息；绑定、解绑、更换手机号也返回这个结构
 */
public class AccountSettingResponse {

    public boolean success;
    public ObjBean obj;
    public String message;

    public static AccountSettingResponse objectFromData(String str) {

        return new Gson().fromJson(str, AccountSettingResponse.class);
    }

    /**
     * 各绑定标识 "1" 为已绑定
     */
    public static class ObjBean {
        /**
         * EditBindPhoneActivity reads this as the currently bound number.
         */
        public String mobile;
        public String wxBind;
        public String wbBind;
        public String qqBind;
        public String alipayBind;
        public String idCard;
        public String closeAccount;
    }
}
