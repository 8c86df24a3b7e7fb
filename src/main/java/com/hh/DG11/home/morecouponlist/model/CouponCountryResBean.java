/*
 * Models a country-list reply as nested beans. A status envelope's obj is a list of area groups;
 * each group names an area and lists countries, and each country lists its cities. The classes
 * only store values through getters and setters, returning and keeping list references without
 * copies and performing no checks, so grouping, sorting or filtering by the hot flags is left to
 * callers. Fields whose shape is open are typed Object and need a runtime type check before use.
 */
package com.hh.DG11.home.morecouponlist.model;

import java.util.List;

/**
 * Unlike the area response, obj here is a list rather than a single bean, so readers iterate it
 * directly and must handle null when nothing has set it.
 */
public class CouponCountryResBean {

    private String id;
    private String message;
    private List<ObjBean> obj;
    private String reCode;
    /**
     * Primitive flags: an unset value reads as false.
     */
    private boolean script;
    private boolean success;
    private boolean wae;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public String getReCode() {
        return reCode;
    }

    public boolean isScript() {
        return script;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isWae() {
        return wae;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public void setReCode(String reCode) {
        this.reCode = reCode;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    /**
     * One area group: areaName labels it, and couponCountryVoList holds its countries in the order
     * set.
     */
    public static class ObjBean {

        private String areaName;
        private List<CouponCountryVoListBean> couponCountryVoList;

        public String getAreaName() {
            return areaName;
        }

        public List<CouponCountryVoListBean> getCouponCountryVoList() {
            return couponCountryVoList;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCouponCountryVoList(List<CouponCountryVoListBean> couponCountryVoList) {
            this.couponCountryVoList = couponCountryVoList;
        }

        /**
         * One country with several name forms, display images, a policy link string and its
         * cities; every value is stored exactly as given.
         */
        public static class CouponCountryVoListBean {

            private String abbreviation;
            private String chinese;
            private String currency;
            private String english;
            private String englishName;
            /**
             * The country-level hot marker is a boolean, while the city-level isHot is an int, so
             * the two are tested differently.
             */
            private boolean hotCountry;
            private String initial;
            private String logo;
            private String picture;
            private String region;
            private String taxrefundPolicyUrl;
            /**
             * Cities of this country; null until set. Each CityListBean carries its own countryId,
             * which nothing here checks against the enclosing country.
             */
            private List<CityListBean> cityList;

            public String getAbbreviation() {
                return abbreviation;
            }

            public String getChinese() {
                return chinese;
            }

            public List<CityListBean> getCityList() {
                return cityList;
            }

            public String getCurrency() {
                return currency;
            }

            public String getEnglish() {
                return english;
            }

            public String getEnglishName() {
                return englishName;
            }

            public String getInitial() {
                return initial;
            }

            public String getLogo() {
                return logo;
            }

            public String getPicture() {
                return picture;
            }

            public String getRegion() {
                return region;
            }

            public String getTaxrefundPolicyUrl() {
                return taxrefundPolicyUrl;
            }

            /**
             * Boolean getter with the is prefix, so the bean property is hotCountry.
             */
            public boolean isHotCountry() {
                return hotCountry;
            }

            public void setAbbreviation(String abbreviation) {
                this.abbreviation = abbreviation;
            }

            public void setChinese(String chinese) {
                this.chinese = chinese;
            }

            public void setCityList(List<CityListBean> cityList) {
                this.cityList = cityList;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setEnglish(String english) {
                this.english = english;
            }

            public void setEnglishName(String englishName) {
                this.englishName = englishName;
            }

            public void setHotCountry(boolean hotCountry) {
                this.hotCountry = hotCountry;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setTaxrefundPolicyUrl(String taxrefundPolicyUrl) {
                this.taxrefundPolicyUrl = taxrefundPolicyUrl;
            }

            /**
             * One city: names, codes, a picture, a rate, flags and a few open-typed fields; no
             * field is derived from another.
             */
            public static class CityListBean {

                private String content;
                private String countryId;
                /**
                 * createTime, createUserId, displayOrder and orderCity are typed Object, so they
                 * hold whatever runtime type was stored; cast only after an instanceof check, or a
                 * ClassCastException follows.
                 */
                private Object createTime;
                private Object createUserId;
                private Object displayOrder;
                private String english;
                private String id;
                /**
                 * int flag defaulting to 0; compare it against a number, unlike the boolean
                 * hotCountry on the country.
                 */
                private int isHot;
                private String logogram;
                private String mapCode;
                private String name;
                private Object orderCity;
                private String picture;
                private String province;
                /**
                 * double, defaulting to 0.0 when unset; as a binary floating-point value, a
                 * decimal such as 0.1 is held only approximately, so exact equality tests are
                 * unreliable.
                 */
                private double rate;
                /**
                 * Primitive boolean read through isValid; unset means false.
                 */
                private boolean valid;
                private String zipCode;

                public String getContent() {
                    return content;
                }

                public String getCountryId() {
                    return countryId;
                }

                /**
                 * Returns the raw Object unchanged; the caller chooses how to interpret it.
                 */
                public Object getCreateTime() {
                    return createTime;
                }

                public Object getCreateUserId() {
                    return createUserId;
                }

                public Object getDisplayOrder() {
                    return displayOrder;
                }

                public String getEnglish() {
                    return english;
                }

                public String getId() {
                    return id;
                }

                public int getIsHot() {
                    return isHot;
                }

                public String getLogogram() {
                    return logogram;
                }

                public String getMapCode() {
                    return mapCode;
                }

                public String getName() {
                    return name;
                }

                public Object getOrderCity() {
                    return orderCity;
                }

                public String getPicture() {
                    return picture;
                }

                public String getProvince() {
                    return province;
                }

                public double getRate() {
                    return rate;
                }

                public String getZipCode() {
                    return zipCode;
                }

                public boolean isValid() {
                    return valid;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCountryId(String countryId) {
                    this.countryId = countryId;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUserId(Object createUserId) {
                    this.createUserId = createUserId;
                }

                public void setDisplayOrder(Object displayOrder) {
                    this.displayOrder = displayOrder;
                }

                public void setEnglish(String english) {
                    this.english = english;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsHot(int isHot) {
                    this.isHot = isHot;
                }

                public void setLogogram(String logogram) {
                    this.logogram = logogram;
                }

                public void setMapCode(String mapCode) {
                    this.mapCode = mapCode;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOrderCity(Object orderCity) {
                    this.orderCity = orderCity;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setRate(double rate) {
                    this.rate = rate;
                }

                public void setValid(boolean valid) {
                    this.valid = valid;
                }

                public void setZipCode(String zipCode) {
                    this.zipCode = zipCode;
                }
            }
        }
    }
}
