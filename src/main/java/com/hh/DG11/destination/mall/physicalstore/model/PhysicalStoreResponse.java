/*
 * Gson model of the physical store reply: a list of cities (ObjBean), each with a name, a map code
 * and its shops (ActualshopsBean). Each objectFromData parses a JSON string into its own class
 * with a fresh Gson. Fields missing from the JSON stay null, or 0.0 for x and y, and malformed
 * JSON makes Gson throw.
 */
package com.hh.DG11.destination.mall.physicalstore.model;

import com.google.gson.Gson;

import java.util.List;

public class PhysicalStoreResponse {

    public Object reCode;
    public List<ObjBean> obj;
    public Object id;
    public Object message;
    /**
     * PhysicalStoreService does not check this flag before it reports success.
     */
    public boolean success;
    public boolean script;

    public static PhysicalStoreResponse objectFromData(String str) {

        return new Gson().fromJson(str, PhysicalStoreResponse.class);
    }

    public static class ObjBean {

        public String cityName;
        public String cityMapCode;
        public List<ActualshopsBean> actualshops;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class ActualshopsBean {

            public String id;
            public String shopsName;
            public String shopsChinesename;
            public String shopsAddress;
            public String shopsChineseaddress;
            public Object language;
            public String hotline;
            public String range;
            public double x;
            public double y;

            public static ActualshopsBean objectFromData(String str) {

                return new Gson().fromJson(str, ActualshopsBean.class);
            }

        }

    }
}
