/*
 * Models a coupon-area reply as a tree of plain beans. A status envelope's obj carries a banner
 * list, a discount-coupon list and a list of countries; each country holds malls, and each mall
 * holds its coupons both as a flat list and grouped under coupon-type entries. Every class only
 * stores and returns values through getters and setters, with no checks, copies or derived values,
 * so any filtering, sorting or parsing of times and numbers happens in callers. The deepest type,
 * CouponVoListBean, is used in three places, so one reading routine can serve all of them.
 */
package com.hh.DG11.home.morecouponlist.model;

import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;

import java.util.List;

/**
 * Top-level envelope: the status fields sit beside obj, which stays null unless setObj is called
 * or the deserializer fills it, so readers should null-check it before walking the tree.
 */
public class CouponAreaResBean {

    /**
     * id, message and reCode are kept as raw strings; nothing here parses, trims or validates
     * them.
     */
    private String id;
    private String message;
    private ObjBean obj;
    private String reCode;
    /**
     * These three flags are primitive booleans, so an unset value reads as false and cannot be
     * told apart from an explicit false.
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

    /**
     * Returns the stored ObjBean reference, not a copy, so edits made through it change this
     * response.
     */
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

    /**
     * Stores the given reference as is; passing null clears the payload, and later getObj calls
     * return null.
     */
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
     * Payload holding three independent lists; each list field starts null, so callers should
     * null-check before iterating.
     */
    public static class ObjBean {
        /**
         * Outermost level of the country, mall and coupon nesting; for two countries with three
         * malls each, a full walk visits six CouponMallVoListBean objects.
         */
        private List<CountryCouponAreaVoListBean> countryCouponAreaVoList;

        /**
         * Banners form a separate flat list with no link to the country tree in this class.
         */
        private List<CouponBannerListBean> couponBannerList;

        /**
         * Uses the same CouponVoListBean type as the per-mall lists, so code that renders a mall
         * coupon can take these entries without conversion.
         */
        private List<CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> discountCouponList;  // 优惠码列表


        /**
         * Like every getter in this file, this returns the stored list reference itself rather
         * than a copy, so adding or removing entries through it changes the payload.
         */
        public List<CountryCouponAreaVoListBean> getCountryCouponAreaVoList() {
            return countryCouponAreaVoList;
        }

        public List<CouponBannerListBean> getCouponBannerList() {
            return couponBannerList;
        }

        public List<CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> getDiscountCouponList() {
            return discountCouponList;
        }

        /**
         * Like every setter here, it keeps the caller's list without copying, so later changes the
         * caller makes to that list show through this bean.
         */
        public void setCountryCouponAreaVoList(List<CountryCouponAreaVoListBean> countryCouponAreaVoList) {
            this.countryCouponAreaVoList = countryCouponAreaVoList;
        }

        public void setCouponBannerList(List<CouponBannerListBean> couponBannerList) {
            this.couponBannerList = couponBannerList;
        }

        public void setDiscountCouponList(List<CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> discountCouponList) {
            this.discountCouponList = discountCouponList;
        }

        /**
         * One banner entry: an image, a title, a status and a goType/goValue pair stored side by
         * side; this class attaches no meaning to any goType number.
         */
        public static class CouponBannerListBean {

            /**
             * Primitive int, so an absent value reads as 0; treat 0 as a possible default rather
             * than a chosen value.
             */
            private int goType;
            /**
             * Kept as a raw string whatever goType holds; no parsing or cross-check against goType
             * happens here.
             */
            private String goValue;
            private String id;
            private String language;
            /**
             * Stored as given; this class never requests or checks it.
             */
            private String monitoringUrl;
            private String pic;
            /**
             * Primitive boolean read through isShareable; unset means false.
             */
            private boolean shareable;
            /**
             * Defaults to 0; nothing here limits it to particular values.
             */
            private int status;
            private String title;

            public int getGoType() {
                return goType;
            }

            public String getGoValue() {
                return goValue;
            }

            public String getId() {
                return id;
            }

            public String getLanguage() {
                return language;
            }

            public String getMonitoringUrl() {
                return monitoringUrl;
            }

            public String getPic() {
                return pic;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public boolean isShareable() {
                return shareable;
            }

            public void setGoType(int goType) {
                this.goType = goType;
            }

            public void setGoValue(String goValue) {
                this.goValue = goValue;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setMonitoringUrl(String monitoringUrl) {
                this.monitoringUrl = monitoringUrl;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setShareable(boolean shareable) {
                this.shareable = shareable;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One country group: countryId and countryName identify it, and couponMallVoList holds its
         * malls in the order they were set.
         */
        public static class CountryCouponAreaVoListBean {

            private String countryId;
            private String countryName;
            /**
             * Null until set; a null list throws if iterated without a check, while an empty one
             * simply yields no malls.
             */
            private List<CouponMallVoListBean> couponMallVoList;

            public String getCountryId() {
                return countryId;
            }

            public String getCountryName() {
                return countryName;
            }

            public List<CouponMallVoListBean> getCouponMallVoList() {
                return couponMallVoList;
            }

            public void setCountryId(String countryId) {
                this.countryId = countryId;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            public void setCouponMallVoList(List<CouponMallVoListBean> couponMallVoList) {
                this.couponMallVoList = couponMallVoList;
            }

            /**
             * One mall inside a country. It carries its coupons twice, as the flat couponVoList
             * and grouped under mallCouponTypeList, and nothing in this class keeps the two views
             * consistent.
             */
            public static class CouponMallVoListBean {

                /**
                 * Separate from the mallName copy inside each CouponVoListBean; setting one does
                 * not update the other.
                 */
                private String mallName;

                private List<CouponVoListBean> couponVoList;

                /**
                 * Grouped view: each MallCouponTypeListBean pairs a mallCouponType string with its
                 * own coupon list.
                 */
                private List<MallCouponTypeListBean> mallCouponTypeList;

                public List<CouponVoListBean> getCouponVoList() {
                    return couponVoList;
                }

                public List<MallCouponTypeListBean> getMallCouponTypeList() {
                    return mallCouponTypeList;
                }

                public String getMallName() {
                    return mallName;
                }

                public void setCouponVoList(List<CouponVoListBean> couponVoList) {
                    this.couponVoList = couponVoList;
                }

                public void setMallCouponTypeList(List<MallCouponTypeListBean> mallCouponTypeList) {
                    this.mallCouponTypeList = mallCouponTypeList;
                }

                public void setMallName(String mallName) {
                    this.mallName = mallName;
                }

                /**
                 * Full description of one coupon, shared by the discount list, the flat mall list
                 * and the typed groups. It repeats country and mall fields so an entry can be
                 * shown without its parents, but those copies are separate fields that are never
                 * synced with the enclosing beans.
                 */
                public static class CouponVoListBean {

                    private String activityUrl;
                    private String advertisementPicUrl;
                    private String appleId;
                    /**
                     * Condition, type and scope values are all strings; any arithmetic on them
                     * needs the caller to parse them first and to handle null.
                     */
                    private String conditionValue;
                    private String cornerPic;
                    private String countryId;
                    private String countryName;
                    private String couponButton;
                    private String couponButtonCollected;
                    /**
                     * Plain string identifier; comparisons between coupons must use equals, not
                     * ==.
                     */
                    private String couponId;
                    private String couponName;
                    /**
                     * int count defaulting to 0, bounded by the Java int range of 2147483647.
                     */
                    private int couponReceiveCount;
                    /**
                     * Primitive int like status and goType, so 0 is both the default and a
                     * possible real value.
                     */
                    private int couponSource;
                    private String couponTitle;
                    /**
                     * Typed with the nested config class from the coupon detail response, so a
                     * change to that class changes what this bean can hold; null when nothing sets
                     * it.
                     */
                    private CouponDetailResponse.ObjBean.DiscountCouponConfig discountCouponConfig;
                    /**
                     * Start and end times are raw strings; the bean neither parses them nor checks
                     * that startTime comes before endTime.
                     */
                    private String endTime;
                    /**
                     * Like the banner goType, this is an int that reads 0 when absent.
                     */
                    private int goType;
                    /**
                     * Primitive boolean read through isHaveReceived; false both when unset and
                     * when the input says false.
                     */
                    private boolean haveReceived;
                    /**
                     * isGroup and isSkipDetail are ints, not booleans, so readers must compare
                     * them with a number; both read 0 when absent.
                     */
                    private int isGroup;
                    private int isSkipDetail;
                    /**
                     * Independent copy of the kind of type string that MallCouponTypeListBean
                     * holds for its group; nothing links the two.
                     */
                    private String mallCouponType;
                    private String mallCouponTypeFirstTitle;
                    private String mallLink;
                    private String mallLogo;
                    private String mallName;
                    private String originalId;
                    private String scopeLogo;
                    private String scopeType;
                    private String scopeValue;
                    /**
                     * Primitive boolean read through isShareable, false when unset.
                     */
                    private boolean shareable;
                    private String smallRoutineUrl;
                    private String sourceType;
                    private String startTime;
                    /**
                     * Defaults to 0; no range is enforced here.
                     */
                    private int status;
                    private String subTypeValue;
                    /**
                     * Primitive boolean read through isTop; unset means false.
                     */
                    private boolean top;
                    private String trialObjectValue;
                    private String type;
                    private String typeValue;
                    private String version;

                    public String getActivityUrl() {
                        return activityUrl;
                    }

                    public String getAdvertisementPicUrl() {
                        return advertisementPicUrl;
                    }

                    public String getAppleId() {
                        return appleId;
                    }

                    public String getConditionValue() {
                        return conditionValue;
                    }

                    public String getCornerPic() {
                        return cornerPic;
                    }

                    public String getCountryId() {
                        return countryId;
                    }

                    public String getCountryName() {
                        return countryName;
                    }

                    public String getCouponButton() {
                        return couponButton;
                    }

                    public String getCouponButtonCollected() {
                        return couponButtonCollected;
                    }

                    public String getCouponId() {
                        return couponId;
                    }

                    public String getCouponName() {
                        return couponName;
                    }

                    public int getCouponReceiveCount() {
                        return couponReceiveCount;
                    }

                    public int getCouponSource() {
                        return couponSource;
                    }

                    public String getCouponTitle() {
                        return couponTitle;
                    }

                    public CouponDetailResponse.ObjBean.DiscountCouponConfig getDiscountCouponConfig() {
                        return discountCouponConfig;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public int getGoType() {
                        return goType;
                    }

                    /**
                     * Under JavaBeans naming, boolean getters use the is prefix, so this property
                     * is haveReceived.
                     */
                    public boolean isHaveReceived() {
                        return haveReceived;
                    }

                    /**
                     * This int getter keeps the whole field name after get, so property-based
                     * tools see a property called isGroup; the same holds for isSkipDetail.
                     */
                    public int getIsGroup() {
                        return isGroup;
                    }

                    public int getIsSkipDetail() {
                        return isSkipDetail;
                    }

                    public String getMallCouponType() {
                        return mallCouponType;
                    }

                    public String getMallCouponTypeFirstTitle() {
                        return mallCouponTypeFirstTitle;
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

                    public String getOriginalId() {
                        return originalId;
                    }

                    public String getScopeLogo() {
                        return scopeLogo;
                    }

                    public String getScopeType() {
                        return scopeType;
                    }

                    public String getScopeValue() {
                        return scopeValue;
                    }

                    public boolean isShareable() {
                        return shareable;
                    }

                    public String getSmallRoutineUrl() {
                        return smallRoutineUrl;
                    }

                    public String getSourceType() {
                        return sourceType;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getSubTypeValue() {
                        return subTypeValue;
                    }

                    public boolean isTop() {
                        return top;
                    }

                    public String getTrialObjectValue() {
                        return trialObjectValue;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getTypeValue() {
                        return typeValue;
                    }

                    public String getVersion() {
                        return version;
                    }

                    public void setActivityUrl(String activityUrl) {
                        this.activityUrl = activityUrl;
                    }

                    public void setAdvertisementPicUrl(String advertisementPicUrl) {
                        this.advertisementPicUrl = advertisementPicUrl;
                    }

                    public void setAppleId(String appleId) {
                        this.appleId = appleId;
                    }

                    public void setConditionValue(String conditionValue) {
                        this.conditionValue = conditionValue;
                    }

                    public void setCornerPic(String cornerPic) {
                        this.cornerPic = cornerPic;
                    }

                    public void setCountryId(String countryId) {
                        this.countryId = countryId;
                    }

                    public void setCountryName(String countryName) {
                        this.countryName = countryName;
                    }

                    public void setCouponButton(String couponButton) {
                        this.couponButton = couponButton;
                    }

                    public void setCouponButtonCollected(String couponButtonCollected) {
                        this.couponButtonCollected = couponButtonCollected;
                    }

                    public void setCouponId(String couponId) {
                        this.couponId = couponId;
                    }

                    public void setCouponName(String couponName) {
                        this.couponName = couponName;
                    }

                    public void setCouponReceiveCount(int couponReceiveCount) {
                        this.couponReceiveCount = couponReceiveCount;
                    }

                    public void setCouponSource(int couponSource) {
                        this.couponSource = couponSource;
                    }

                    public void setCouponTitle(String couponTitle) {
                        this.couponTitle = couponTitle;
                    }

                    /**
                     * Stores the config object by reference, so mutating it afterwards also
                     * changes what getDiscountCouponConfig returns.
                     */
                    public void setDiscountCouponConfig(CouponDetailResponse.ObjBean.DiscountCouponConfig discountCouponConfig) {
                        this.discountCouponConfig = discountCouponConfig;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public void setGoType(int goType) {
                        this.goType = goType;
                    }

                    /**
                     * Plain assignment with no link to couponReceiveCount or status; updating one
                     * leaves the others untouched.
                     */
                    public void setHaveReceived(boolean haveReceived) {
                        this.haveReceived = haveReceived;
                    }

                    public void setIsGroup(int isGroup) {
                        this.isGroup = isGroup;
                    }

                    public void setIsSkipDetail(int isSkipDetail) {
                        this.isSkipDetail = isSkipDetail;
                    }

                    public void setMallCouponType(String mallCouponType) {
                        this.mallCouponType = mallCouponType;
                    }

                    public void setMallCouponTypeFirstTitle(String mallCouponTypeFirstTitle) {
                        this.mallCouponTypeFirstTitle = mallCouponTypeFirstTitle;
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

                    public void setOriginalId(String originalId) {
                        this.originalId = originalId;
                    }

                    public void setScopeLogo(String scopeLogo) {
                        this.scopeLogo = scopeLogo;
                    }

                    public void setScopeType(String scopeType) {
                        this.scopeType = scopeType;
                    }

                    public void setScopeValue(String scopeValue) {
                        this.scopeValue = scopeValue;
                    }

                    public void setShareable(boolean shareable) {
                        this.shareable = shareable;
                    }

                    public void setSmallRoutineUrl(String smallRoutineUrl) {
                        this.smallRoutineUrl = smallRoutineUrl;
                    }

                    public void setSourceType(String sourceType) {
                        this.sourceType = sourceType;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setSubTypeValue(String subTypeValue) {
                        this.subTypeValue = subTypeValue;
                    }

                    public void setTop(boolean top) {
                        this.top = top;
                    }

                    public void setTrialObjectValue(String trialObjectValue) {
                        this.trialObjectValue = trialObjectValue;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setTypeValue(String typeValue) {
                        this.typeValue = typeValue;
                    }

                    public void setVersion(String version) {
                        this.version = version;
                    }
                }

                /**
                 * One coupon-type group within a mall: a type string plus the coupons under it,
                 * using the same CouponVoListBean type as the flat list.
                 */
                public static class MallCouponTypeListBean {

                    private String mallCouponType;
                    /**
                     * Null until set, and independent of the mall's flat couponVoList.
                     */
                    private List<CouponVoListBean> couponVoList;

                    public List<CouponVoListBean> getCouponVoList() {
                        return couponVoList;
                    }

                    public String getMallCouponType() {
                        return mallCouponType;
                    }

                    public void setCouponVoList(List<CouponVoListBean> couponVoList) {
                        this.couponVoList = couponVoList;
                    }

                    public void setMallCouponType(String mallCouponType) {
                        this.mallCouponType = mallCouponType;
                    }
                }
            }
        }
    }
}
