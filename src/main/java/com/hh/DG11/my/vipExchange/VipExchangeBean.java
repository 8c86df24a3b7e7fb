/*
 * Gson-parsed result of a code exchange: a success flag and a message.
 */
package com.hh.DG11.my.vipExchange;

import com.google.gson.Gson;

/**
 * 兑换码兑换结果
 */
public class VipExchangeBean {

    public boolean success;
    public String message;

    public static VipExchangeBean objectFromData(String str) {

        return new Gson().fromJson(str, VipExchangeBean.class);
    }
}
