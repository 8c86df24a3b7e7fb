/*
 * Holds the parsed store-list reply; objectFromData maps a JSON string onto the public fields with
 * Gson, and obj carries the store entries shown in the list.
 */
package com.hh.DG11.home.couponusablestore.model;

import com.google.gson.Gson;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;

import java.util.List;

public class CouponUsableStoreResponse {

    public Object id;

    public Object reCode;

    public boolean success;

    public boolean script;

    public Object message;

    public List<CouponDetailResponse.ObjBean.StoreInfoVoListBean> obj;

    public static CouponUsableStoreResponse objectFromData(String str) {

        return new Gson().fromJson(str, CouponUsableStoreResponse.class);
    }
}
