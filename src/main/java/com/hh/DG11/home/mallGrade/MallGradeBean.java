/*
 * Holds the parsed reply of the mall grade request. MallGradePresenter has Gson fill a
 * MallGradeBean from the JSON body, and the nested static classes follow the nesting of the JSON
 * objects: the top-level envelope, then obj, then pageData, then the data array of mall entries.
 * MallGradeAdapter reads one DataBean per row. The classes carry no logic, and Gson sets the
 * fields directly by reflection rather than through the setters.
 */
package com.hh.DG11.home.mallGrade;

import java.util.List;

/**
 * Top-level envelope of the reply. Gson matches JSON keys to these field names, not to the getter
 * or setter names, so renaming a field changes which key it reads. A key missing from the JSON
 * leaves an object field null.
 */
public class MallGradeBean {

    private String id;
    private String message;
    /**
     * Null when the reply has no obj key, so anything that walks down through getObj must check
     * for null first.
     */
    private ObjBean obj;
    private String reCode;
    /**
     * script, success and wae are primitives. When their key is absent or holds JSON null, Gson
     * leaves them at false, so a reader cannot tell false from missing.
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

    public ObjBean getObj() {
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

    public void setObj(ObjBean obj) {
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
     * Payload under the obj key: the page of malls, plus three price strings kept exactly as
     * received.
     */
    public static class ObjBean {

        /**
         * Gson fills this from the pageData key because it follows the field name. The accessor
         * pair is named getPageDataBean and setPageDataBean, which has no effect on parsing.
         */
        private PageDataBean pageData;
        private String priceDescription;
        private String priceMainTitle;
        private String priceSecondaryTitle;

        /**
         * The getter name differs from the field name, so code that maps by property names instead
         * of fields would not find pageData here.
         */
        public PageDataBean getPageDataBean() {
            return pageData;
        }

        public String getPriceDescription() {
            return priceDescription;
        }

        public String getPriceMainTitle() {
            return priceMainTitle;
        }

        public String getPriceSecondaryTitle() {
            return priceSecondaryTitle;
        }

        public void setPageDataBean(PageDataBean pageData) {
            this.pageData = pageData;
        }

        public void setPriceDescription(String priceDescription) {
            this.priceDescription = priceDescription;
        }

        public void setPriceMainTitle(String priceMainTitle) {
            this.priceMainTitle = priceMainTitle;
        }

        public void setPriceSecondaryTitle(String priceSecondaryTitle) {
            this.priceSecondaryTitle = priceSecondaryTitle;
        }

        /**
         * One page of results: the list of mall entries, with the pageNo and hasNext values sent
         * alongside them.
         */
        public static class PageDataBean {

            /**
             * Null when the key is absent. MallGradeAdapter.addAll skips a null or empty list, so
             * this value can be handed to it unchecked.
             */
            private List<DataBean> data;
            /**
             * Declared as Object, so Gson fills it with whatever matches the JSON value, such as a
             * String, a Double or a Map, and a reader has to check the type before using it.
             */
            private Object dateObj;
            private boolean hasNext;
            /**
             * Stays 0 when the key is absent, like every int field in these classes.
             */
            private int pageNo;


            public List<DataBean> getData() {
                return data;
            }

            public Object getDateObj() {
                return dateObj;
            }

            public int getPageNo() {
                return pageNo;
            }

            /**
             * Uses the boolean getter naming, but Gson still reads the hasNext key through the
             * field.
             */
            public boolean isHasNext() {
                return hasNext;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setDateObj(Object dateObj) {
                this.dateObj = dateObj;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            /**
             * One mall entry, shown as one row by MallGradeAdapter. Of its fields, the adapter
             * reads only mallRanking, mallLogo, mallName, countryName, score and mallgrade.
             */
            public static class DataBean {

                private String activeDescribe;
                private String address;
                private String businessTime;
                /**
                 * Typed as Object like dateObj, so its runtime type depends on the JSON value: a
                 * number arrives as a Double and a string as a String.
                 */
                private Object cityId;
                /**
                 * The int and double fields default to 0 when their keys are absent. A 0 here can
                 * therefore mean either a real zero or no data.
                 */
                private int commentCount;
                private double comprehensiveScore;
                private String countryId;
                private String countryName;
                private String description;
                private int discountCouponCount;
                private String englishName;
                private double environmentScore;
                /**
                 * Kept as a String, so an id sent as a JSON number is converted to its text form
                 * by Gson.
                 */
                private String mallId;
                private String mallLable;
                private String mallLink;
                /**
                 * The adapter passes this value to GlideUtils.loadImage for the row picture.
                 */
                private String mallLogo;
                /**
                 * Shown as the row title. The row's address line is filled from countryName, not
                 * from address.
                 */
                private String mallName;
                private String mallPic;
                /**
                 * Drives the rank badge in MallGradeAdapter. 0 hides the badge, 1 to 3 each show a
                 * fixed image, and any other value is shown as text; for example, 7 shows "7".
                 */
                private int mallRanking;
                private String mallType;
                /**
                 * The adapter divides this by 2 for the star bar, so 7 sets 3.5 stars and 10 sets
                 * 5.
                 */
                private int mallgrade;
                private String mask;
                private String originalName;
                private String popularPic;
                /**
                 * Primitive, so an absent key reads as false. It is exposed through isPraise
                 * rather than getPraise.
                 */
                private boolean praise;
                private int praiseCount;
                private int presetCount;
                private double priceScore;
                private String prompt;
                private String recommendedLevel;
                /**
                 * The value printed as the row's grade. Any score with integer part 10 prints as
                 * "10分", and other scores print as a float, so 8.5 prints "8.5分".
                 */
                private double score;
                private double serviceScore;
                private int shopCount;
                private String telephone;

                public String getActiveDescribe() {
                    return activeDescribe;
                }

                public String getAddress() {
                    return address;
                }

                public String getBusinessTime() {
                    return businessTime;
                }

                public Object getCityId() {
                    return cityId;
                }

                public int getCommentCount() {
                    return commentCount;
                }

                public double getComprehensiveScore() {
                    return comprehensiveScore;
                }

                public String getCountryId() {
                    return countryId;
                }

                public String getCountryName() {
                    return countryName;
                }

                public String getDescription() {
                    return description;
                }

                public int getDiscountCouponCount() {
                    return discountCouponCount;
                }

                public String getEnglishName() {
                    return englishName;
                }

                public double getEnvironmentScore() {
                    return environmentScore;
                }

                public String getMallId() {
                    return mallId;
                }

                public String getMallLable() {
                    return mallLable;
                }

                public String getMallLink() {
                    return mallLink;
                }

                public String getMallLogo() {
                    return mallLogo;
                }

                public String getMallName() {
                    return mallName;
                }

                public String getMallPic() {
                    return mallPic;
                }

                public int getMallRanking() {
                    return mallRanking;
                }

                public String getMallType() {
                    return mallType;
                }

                public int getMallgrade() {
                    return mallgrade;
                }

                public String getMask() {
                    return mask;
                }

                public String getOriginalName() {
                    return originalName;
                }

                public String getPopularPic() {
                    return popularPic;
                }

                public int getPraiseCount() {
                    return praiseCount;
                }

                public int getPresetCount() {
                    return presetCount;
                }

                public double getPriceScore() {
                    return priceScore;
                }

                public String getPrompt() {
                    return prompt;
                }

                public String getRecommendedLevel() {
                    return recommendedLevel;
                }

                public double getScore() {
                    return score;
                }

                public double getServiceScore() {
                    return serviceScore;
                }

                public int getShopCount() {
                    return shopCount;
                }

                public String getTelephone() {
                    return telephone;
                }

                /**
                 * Boolean getter naming. Gson ignores it and reads the praise key through the
                 * field.
                 */
                public boolean isPraise() {
                    return praise;
                }

                public void setActiveDescribe(String activeDescribe) {
                    this.activeDescribe = activeDescribe;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setBusinessTime(String businessTime) {
                    this.businessTime = businessTime;
                }

                public void setCityId(Object cityId) {
                    this.cityId = cityId;
                }

                public void setCommentCount(int commentCount) {
                    this.commentCount = commentCount;
                }

                public void setComprehensiveScore(double comprehensiveScore) {
                    this.comprehensiveScore = comprehensiveScore;
                }

                public void setCountryId(String countryId) {
                    this.countryId = countryId;
                }

                public void setCountryName(String countryName) {
                    this.countryName = countryName;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setDiscountCouponCount(int discountCouponCount) {
                    this.discountCouponCount = discountCouponCount;
                }

                public void setEnglishName(String englishName) {
                    this.englishName = englishName;
                }

                public void setEnvironmentScore(double environmentScore) {
                    this.environmentScore = environmentScore;
                }

                public void setMallId(String mallId) {
                    this.mallId = mallId;
                }

                public void setMallLable(String mallLable) {
                    this.mallLable = mallLable;
                }

                public void setMallLink(String mallLink) {
                    this.mallLink = mallLink;
                }

                public void setMallLogo(String mallLogo) {
                    this.mallLogo = mallLogo;
                }

                public void setMallName(String mallName) {
                    this.mallName = mallName;
                }

                public void setMallPic(String mallPic) {
                    this.mallPic = mallPic;
                }

                public void setMallRanking(int mallRanking) {
                    this.mallRanking = mallRanking;
                }

                public void setMallType(String mallType) {
                    this.mallType = mallType;
                }

                /**
                 * The lower-case g matches the mallgrade JSON key read by Gson, so it cannot be
                 * renamed without changing what gets parsed.
                 */
                public void setMallgrade(int mallgrade) {
                    this.mallgrade = mallgrade;
                }

                public void setMask(String mask) {
                    this.mask = mask;
                }

                public void setOriginalName(String originalName) {
                    this.originalName = originalName;
                }

                public void setPopularPic(String popularPic) {
                    this.popularPic = popularPic;
                }

                public void setPraise(boolean praise) {
                    this.praise = praise;
                }

                public void setPraiseCount(int praiseCount) {
                    this.praiseCount = praiseCount;
                }

                public void setPresetCount(int presetCount) {
                    this.presetCount = presetCount;
                }

                public void setPriceScore(double priceScore) {
                    this.priceScore = priceScore;
                }

                public void setPrompt(String prompt) {
                    this.prompt = prompt;
                }

                public void setRecommendedLevel(String recommendedLevel) {
                    this.recommendedLevel = recommendedLevel;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public void setServiceScore(double serviceScore) {
                    this.serviceScore = serviceScore;
                }

                public void setShopCount(int shopCount) {
                    this.shopCount = shopCount;
                }

                public void setTelephone(String telephone) {
                    this.telephone = telephone;
                }
            }
        }
    }
}
