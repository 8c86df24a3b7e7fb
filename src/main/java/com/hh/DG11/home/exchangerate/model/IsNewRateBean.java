/*
 * Gson-mapped reply of the latest-rate check, with the answer in the boolean obj; because obj is
 * primitive, a missing key reads as false.
 */
package com.hh.DG11.home.exchangerate.model;

import com.google.gson.Gson;

public class IsNewRateBean {

    public boolean success;
    public String reCode;
    public boolean obj;
    public String id;
    public String message;


    public Boolean script;
    public Boolean wae;

    public static IsNewRateBean objectFromData(String str) {

        return new Gson().fromJson(str, IsNewRateBean.class);
    }


}
