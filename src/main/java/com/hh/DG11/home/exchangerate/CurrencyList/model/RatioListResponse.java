/*
 * Describes the JSON shape of the ratio list reply and parses it with Gson, which fills the public
 * fields by matching their names. The reply's obj holds a countryRatioVo, a ratioIndex, the
 * current groups in voList and further groups in historyRatioList. Each group holds its own
 * rateList of rate entries. Each nested class has an objectFromData that parses a string into that
 * class alone.
 */
package com.hh.DG11.home.exchangerate.CurrencyList.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class RatioListResponse {
    public ObjBean obj;
    /**
     * Typed as Object so that Gson accepts any JSON value here.
     */
    public Object reCode;
    public boolean success;
    public boolean script;
    public Object message;
    public Object id;

    /**
     * Creates a new Gson on each call. Malformed JSON makes fromJson throw a RuntimeException,
     * which RatioListService catches.
     */
    public static RatioListResponse objectFromData(String str) {

        return new Gson().fromJson(str, RatioListResponse.class);
    }

    public static class ObjBean {
        public CountryRatioVoBean countryRatioVo;
        public String ratioIndex;
        public List<VoListBean> voList;
        public List<HistoryRatioListBean> historyRatioList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class CountryRatioVoBean {
            public String currencyType;
            public String abbreviation;
            public String chinese;
            public String english;

            public static CountryRatioVoBean objectFromData(String str) {

                return new Gson().fromJson(str, CountryRatioVoBean.class);
            }
        }

        /**
         * Serializable together with its RateListBean entries, so a whole VoListBean, including
         * its rates, can be serialized.
         */
        public static class VoListBean implements Serializable {
            public String currencyType;
            public String countryLogo;
            public String abbreviation;
            public String ratioIndex;
            public List<RateListBean> rateList;

            public static VoListBean objectFromData(String str) {

                return new Gson().fromJson(str, VoListBean.class);
            }

            public static class RateListBean implements Serializable {
                public String type;
                public String pic;
                public double result;
                /**
                 * The item adapter ignores rates of zero or below when it picks an entry's
                 * picture.
                 */
                public double rate;
                public int upDown;
                /**
                 * Untyped, so Gson keeps whatever JSON value arrives.
                 */
                public Object time;

                public static RateListBean objectFromData(String str) {

                    return new Gson().fromJson(str, RateListBean.class);
                }
            }
        }

        public static class HistoryRatioListBean {
            public String currencyType;
            public String countryLogo;
            public String abbreviation;
            public String ratioIndex;
            public List<RateListBeanX> rateList;

            public static HistoryRatioListBean objectFromData(String str) {

                return new Gson().fromJson(str, HistoryRatioListBean.class);
            }

            /**
             * Has the same fields as RateListBean but is a separate type that is not Serializable,
             * so history entries cannot be serialized the way current ones can.
             */
            public static class RateListBeanX {
                public String type;
                public String pic;
                public double result;
                public double rate;
                public int upDown;
                public Object time;

                public static RateListBeanX objectFromData(String str) {

                    return new Gson().fromJson(str, RateListBeanX.class);
                }
            }
        }
    }
}
