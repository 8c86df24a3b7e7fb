/*
 * Gson model for the response parsed by the get-guide and close-guide calls: an envelope whose obj
 * holds the guide text, its content type and two optional PopUp link blocks.
 */
package com.hh.DG11.destination.countryindexinfo.model;

import com.google.gson.Gson;

public class GuideBean {

    public String reCode;
    public boolean success;
    public ObjBean obj;
    public String id;
    public String message;
    public boolean script;

    public static GuideBean objectFromData(String str) {

        return new Gson().fromJson(str, GuideBean.class);
    }

    public static class ObjBean {

        public String contentType;
        public boolean shareable;
        public String guide;
        public String infoId;
        /**
         * popUp and guideMap share the PopUp shape, and each is null when its key is missing.
         */
        public ObjBean.PopUp popUp;
        public ObjBean.PopUp guideMap;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class PopUp {
            public String goType;
            public String goValue;
            public String popUpType;
            public String url;

            public static ObjBean.PopUp objectFromData(String str) {
                return new Gson().fromJson(str, ObjBean.PopUp.class);
            }
        }
    }
}
