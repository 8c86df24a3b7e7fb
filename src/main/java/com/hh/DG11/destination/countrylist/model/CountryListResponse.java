/*
 * Holds the country list reply, which Gson maps from JSON: a top-level status envelope whose obj
 * carries hot, history and full country lists of one shared row type. Each objectFromData builds a
 * new Gson and parses the string into its own class, so any level can be parsed on its own.
 */
package com.hh.DG11.destination.countrylist.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 国家信息
 */

public class CountryListResponse {

    /**
     * success : true
     * reCode : null
     * message : null
     * id : null
     * script : false
     * obj : {"hotCountryList":[],"historyCountryList":[],"countryRatioVo":null,"countryList":[{"english":"China","abbreviation":"CN","initial":"X","region":"7D2AFE25-15F4-4D99-9037-B62E878C1FDD","currency":"CNY","taxrefundPolicyUrl":"","picture":"","englishName":"English","chinese":"中国"},{"english":"Japan","abbreviation":"JP","initial":"R","region":"7D2AFE25-15F4-4D99-9037-B62E878C1FDD","currency":"JPY","taxrefundPolicyUrl":"","picture":"","englishName":"English","chinese":"日本"}],"countryPresent":null}
     */

    public boolean success;
    /**
     * Gson fills these public fields by matching JSON key names; a key absent from the JSON leaves
     * its field null, or false for a boolean.
     */
    public String reCode;
    public String message;
    public String id;
    public boolean script;
    public ObjBean obj;

    /**
     * Malformed JSON makes fromJson throw JsonSyntaxException, a RuntimeException, which
     * CountryListService catches and reports as a failure.
     */
    public static CountryListResponse objectFromData(String str) {

        return new Gson().fromJson(str, CountryListResponse.class);
    }

    public static class ObjBean {
        /**
         * hotCountryList : []
         * historyCountryList : []
         * countryRatioVo : null
         * countryList : [{"english":"China","abbreviation":"CN","initial":"X","region":"7D2AFE25-15F4-4D99-9037-B62E878C1FDD","currency":"CNY","taxrefundPolicyUrl":"","picture":"","englishName":"English","chinese":"中国"},{"english":"Japan","abbreviation":"JP","initial":"R","region":"7D2AFE25-15F4-4D99-9037-B62E878C1FDD","currency":"JPY","taxrefundPolicyUrl":"","picture":"","englishName":"English","chinese":"日本"}]
         * countryPresent : null
         */

        public Object countryRatioVo;
        public String countryPresent;
        /**
         * Each list is null when its key is missing, so callers must check before iterating; all
         * three lists use the CountryListBean row type.
         */
        public List<CountryListBean> hotCountryList;
        public List<CountryListBean> historyCountryList;
        public List<CountryListBean> countryList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        /**
         * Serializable, so a row can be written through Java serialization. Every field is a
         * String, and logo is mapped even though the sample reply above lacks it.
         */
        public static class CountryListBean  implements Serializable {
            /**
             * english : China
             * abbreviation : CN
             * initial : X
             * region : 7D2AFE25-15F4-4D99-9037-B62E878C1FDD
             * currency : CNY
             * taxrefundPolicyUrl :
             * picture :
             * englishName : English
             * chinese : 中国
             */

            public String english;
            public String abbreviation;
            public String initial;
            public String logo;
            public String region;
            public String currency;
            public String taxrefundPolicyUrl;
            public String picture;
            public String englishName;
            public String chinese;

            public static CountryListBean objectFromData(String str) {

                return new Gson().fromJson(str, CountryListBean.class);
            }
        }
    }
}
