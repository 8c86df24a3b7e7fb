/*
 * Holds the market search reply as Gson fills it. Each obj entry reuses the mall item type nested
 * in the country index response model, so changes to that class change what this parse accepts.
 */
package com.hh.DG11.destination.searchmarket.model;

import com.google.gson.Gson;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;

import java.util.List;

public class SearchMarketResponse {

    public Object id;
    public Object reCode;
    public boolean success;
    public Object message;
    public boolean script;
    public List<CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean> obj;

    public static SearchMarketResponse objectFromData(String str) {
        // JSON keys with no matching field here are ignored by Gson, and missing keys leave their
        // fields at Java defaults.
        return new Gson().fromJson(str, SearchMarketResponse.class);
    }
}
