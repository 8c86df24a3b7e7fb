/*
 * Gson model of the ad-banner response: an envelope whose obj lists banner entries. The flags are
 * Boolean wrappers, so a field missing from the JSON reads as null and must be checked before
 * unboxing.
 */
package com.hh.DG11.pricecomparison.goodslist.model;

import com.google.gson.Gson;

import java.util.List;

public class LeftAdBannerBean {
    public Object reCode;
    public Object id;
    public String message;
    public Boolean wae;
    public Boolean script;
    public Boolean success;
    public List<ObjDTO> obj;

    public static class ObjDTO {

        public Boolean shareable;
        public String title;
        public String monitoringUrl;
        public String id;
        public String pic;
        public String position;
        public String goValue;
        public String structName;
        /**
         * goType is a String here, unlike the int goType in BrandPicBean in GoodsListResponse.
         */
        public String goType;

        public static ObjDTO objectFromData(String json) {
            return new Gson().fromJson(json, ObjDTO.class);
        }

    }

    public static LeftAdBannerBean objectFromData(String json) {
        return new Gson().fromJson(json, LeftAdBannerBean.class);
    }

}
