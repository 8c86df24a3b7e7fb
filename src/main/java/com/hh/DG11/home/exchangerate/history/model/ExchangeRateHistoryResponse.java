/*
 * Gson-mapped shape of the rate history reply: a success flag and status fields wrap an obj that
 * holds the current pair summary and a list of history series. Every level offers objectFromData,
 * which parses a JSON string into that class with a fresh Gson, so a fragment can also be parsed
 * on its own. The pair summary reuses the rate lists of ExchangeRateResponse, so changing those
 * nested types changes this reply's shape too.
 */
package com.hh.DG11.home.exchangerate.history.model;

import com.google.gson.Gson;
import com.hh.DG11.home.exchangerate.model.ExchangeRateResponse;

import java.util.List;

public class ExchangeRateHistoryResponse {

    public boolean success;
    public boolean script;

    public ObjBean obj;

    /**
     * message, id and reCode are typed Object, so Gson fills them with whatever JSON type arrives
     * (a string, a number or a map) instead of failing on a type mismatch.
     */
    public Object message;

    public Object id;

    public Object reCode;


    public static ExchangeRateHistoryResponse objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeRateHistoryResponse.class);
    }


    public static class ObjBean {

        public RatioThirdRateVoBean ratioThirdRateVo;

        public List<HistoryVoListBean> historyVoList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }


        public static class RatioThirdRateVoBean {



            public String targetAbbreviation;
            public String originalAbbreviation;
            public String targetCurrency;
            public String originalCurrency;
            public String targetCountryLogo;
            public String originalCountryLogo;
            public List<ExchangeRateResponse.ObjBean.RateNewVos> rateNewVos;
            public List<ExchangeRateResponse.ObjBean.VoListBean> voList;

            public static RatioThirdRateVoBean objectFromData(String str) {

                return new Gson().fromJson(str, RatioThirdRateVoBean.class);
            }

        }

        public static class HistoryVoListBean {
            public String typeName;
            public String lineColor;
            /**
             * type : hd
             * time : 06-28
             * rate : 0.9797
             */

            public List<VoListBeanX> voList;

            public static HistoryVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, HistoryVoListBean.class);
            }

            /**
             * One point of a series. rate is a primitive double, so a point without that key reads
             * as 0.0 rather than null.
             */
            public static class VoListBeanX {
                public String type;
                public String time;
                public double rate;

                public static VoListBeanX objectFromData(String str) {

                    return new Gson().fromJson(str, VoListBeanX.class);
                }
            }
        }


    }
}
