/*
 * Gson-mapped step entry with a step number, a title and two description strings, cnDescription
 * and enDescription; objectFromData parses one from a JSON string.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model;

import com.google.gson.Gson;

public class StepListBean {

    public int step;
    public String title;
    public String cnDescription;
    public String enDescription;

    public static StepListBean objectFromData(String str) {

        return new Gson().fromJson(str, StepListBean.class);
    }
}
