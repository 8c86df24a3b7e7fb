/*
 * Gson-mapped reply of the exchange-rate call: status fields wrap an obj that holds the currency
 * pair, their logos, a list of rate points and a list of providers, each with its own rate points.
 * objectFromData at each level parses a JSON string with a fresh Gson instance.
 * ExchangeRateHistoryResponse reuses the nested RateNewVos and VoListBean types, so changes here
 * reach that reply as well.
 */
package com.hh.DG11.home.exchangerate.model;

import com.google.gson.Gson;

import java.util.List;

public class ExchangeRateResponse {

    public boolean success;

    public ObjBean obj;

    public String message;

    public String id;

    public String reCode;
    public boolean script;
    public boolean wae;


    public static ExchangeRateResponse objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeRateResponse.class);
    }


    public static class ObjBean {
        public boolean isIndex;
        /**
         * type : hd
         * time : 06-28
         * rate : 0.9797
         */

        public List<VoListBean> voList;

        public String targetAbbreviation;
        public String originalAbbreviation;
        public String targetCurrency;
        public String originalCurrency;
        public String targetCountryLogo;
        public String originalCountryLogo;
        public List<RateNewVos> rateNewVos;
        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class VoListBean {

            public String type;
            /**
             * time is typed Object, so Gson accepts a string, a number or a nested object here,
             * giving a String, a Double or a map. Readers must check its type before using it.
             */
            public Object time;
            public double rate;
            public double result;
            public String pic;
            public int upDown;
            public String lineColor;
            public static VoListBean objectFromData(String str) {

                return new Gson().fromJson(str, VoListBean.class);
            }
        }

        public static class RateNewVos {
            public int recommend;
            public double lowestRatio;
            public String name;
            public String logo;

            /**
             * Each provider keeps its rates in the same point type that obj.voList uses.
             */
            public List<VoListBean> rateVos;

            public static RateNewVos objectFromData(String str) {

                return new Gson().fromJson(str, RateNewVos.class);
            }
        }
    }
}
