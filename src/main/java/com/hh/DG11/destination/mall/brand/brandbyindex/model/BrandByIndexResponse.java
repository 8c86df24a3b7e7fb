/*
 * Serves as the Gson target for the brand-by-index reply, with public fields matching the JSON
 * keys. Its obj field reuses the brand item type from AllBrandResponse, so these results fit
 * AllBrandItemAdapter.
 */
package com.hh.DG11.destination.mall.brand.brandbyindex.model;

import com.google.gson.Gson;
import com.hh.DG11.destination.mall.brand.model.AllBrandResponse;

import java.util.List;

public class BrandByIndexResponse {

    public boolean script;
    public Object id;
    public Object message;
    public Object reCode;
    public boolean success;
    public List<AllBrandResponse.ObjBean.BrandListBean> obj;

    public static BrandByIndexResponse objectFromData(String str) {

        return new Gson().fromJson(str, BrandByIndexResponse.class);
    }
}
