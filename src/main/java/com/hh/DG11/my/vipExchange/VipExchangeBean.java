package com.hh.DG11.my.vipExchange;

import com.google.gson.Gson;

/**
 * 兑换码兑换结果
 */
public class VipExchangeBean {

    public boolean success;
    public String message;
    public Object reCode;
    public Object id;
    public Object obj;
    public boolean script;
    public boolean wae;

    public static VipExchangeBean objectFromData(String str) {

        return new Gson().fromJson(str, VipExchangeBean.class);
    }
}
