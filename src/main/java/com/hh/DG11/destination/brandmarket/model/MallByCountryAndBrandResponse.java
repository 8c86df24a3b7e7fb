/*
 * The Gson-mapped reply for the mall list: a success flag, message and reCode, and an obj holding
 * the page number, a hasNext flag and a list of malls that reuses the country index model. Each
 * objectFromData parses its JSON string with a new Gson instance.
 */
package com.hh.DG11.destination.brandmarket.model;

import com.google.gson.Gson;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;

import java.util.List;

/**
 * 根据国家和品牌获取商城列表
 */
public class MallByCountryAndBrandResponse {

    public Object id;
    public ObjBean obj;
    public boolean success;
    public String message;
    public int reCode;
    public boolean script;

    public static MallByCountryAndBrandResponse objectFromData(String str) {

        return new Gson().fromJson(str, MallByCountryAndBrandResponse.class);
    }

    public static class ObjBean {

        public Object dateObj;
        public int pageNo;
        /**
         * The activity's load-more asks for another page only while this flag is true.
         */
        public boolean hasNext;
        public List<CountryIndexInfoResponse.ObjBean.MallListBean> data;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
