/*
 * Gson data model for the store-detail reply: an envelope with a success flag and an ObjBean
 * holding the shop fields the detail screen displays. Both objectFromData helpers parse a JSON
 * string by field name. Gson throws a runtime exception on malformed JSON, which the service
 * catches. Fields typed Object accept any JSON value.
 */
package com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.model;

import com.google.gson.Gson;

public class PhysicalStoreDetailResponse {

    public boolean success;
    public ObjBean obj;
    public Object reCode;
    public boolean wae;
    public boolean script;
    public Object id;
    public Object message;

    public static PhysicalStoreDetailResponse objectFromData(String str) {

        return new Gson().fromJson(str, PhysicalStoreDetailResponse.class);
    }

    public static class ObjBean {

        public String shopsAddress;
        public String businessHours;
        public String countryId;
        public String id;
        public String city;
        public String shopsPic;
        public String cityId;
        public String country;
        public String mallId;
        public String hotline;
        public String shopsName;
        public Object zipcode;
        public String shopsChineseaddress;
        public String shopsDescribe;
        public String shopsChinesename;
        public Object mallName;
        public Object shopsLable;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }
    }
}
