/*
 * Gson-mapped response model for the country index page: a top-level envelope whose obj carries
 * country details, an exchange-rate block and lists of brands, activities, prompts, start
 * pictures, coupons, mall categories and buy activities. Each objectFromData builds a new Gson and
 * maps JSON keys onto fields of exactly the same name, so a renamed field silently stops receiving
 * its value. Keys missing from the JSON leave objects and lists null and primitives false or zero.
 * Malformed JSON, or a value that doesn't fit a field's type, makes fromJson throw a runtime
 * exception, which CountryIndexInfoService catches and reports as a failure.
 */
package com.hh.DG11.destination.countryindexinfo.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Top-level envelope; fromJson does not inspect success or reCode, so a reply with success false
 * still parses into an object and the caller has to check the flag.
 */
public class CountryIndexInfoResponse {

    public boolean script;
    public ObjBean obj;
    public String reCode;
    public boolean success;
    public String id;
    public String message;

    /**
     * Parses a whole response body; a null argument yields null rather than an object, and
     * malformed text throws JsonSyntaxException.
     */
    public static CountryIndexInfoResponse objectFromData(String str) {

        return new Gson().fromJson(str, CountryIndexInfoResponse.class);
    }

    /**
     * Country payload; each list field stays null when its key is absent and becomes an empty
     * ArrayList when the JSON sends [].
     */
    public static class ObjBean {

        public String countryName;
        public String abbreviation;
        public RatioThirdRateVoBean ratioThirdRateVo;
        public String countryPicUrl;
        public List<BrandListBean> brandList;
        public List<CountryActivitiesListBean> countryActivitiesList;
        public List<CountryPromptVoListBean> countryPromptVoList;
        public List<StartPicDestination> startPicDestination;
        public List<CouponListBean> couponList;
        public List<CategoryMallVoListBean> categoryMallVoList;
        public List<BuyActivityList> buyActivityList;

        /**
         * Parses JSON shaped like the obj member alone, without the surrounding envelope.
         */
        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        /**
         * Groups malls under one label; unlike most beans here its fields are private, and Gson
         * fills them directly by reflection without calling the setters.
         */
        public static class CategoryMallVoListBean {
            /**
             * Gson reads the JSON key laleName exactly as spelled here.
             */
            private String laleName;
            private List<MallVoListBean> mallVoList;

            public String getLaleName() {
                return laleName;
            }

            public void setLaleName(String laleName) {
                this.laleName = laleName;
            }

            public List<MallVoListBean> getMallVoList() {
                return mallVoList;
            }

            public void setMallVoList(List<MallVoListBean> mallVoList) {
                this.mallVoList = mallVoList;
            }

            /**
             * Counts and grade are ints, so a fractional value such as 4.5 in commentCount or
             * mallgrade makes parsing throw, while score is a double and takes 4.5 as sent.
             */
            public static class MallVoListBean {
                private String address;
                private int commentCount;
                private String countryId;
                private String countryName;
                private String description;
                private int discountCouponCount;
                private String englishName;
                /**
                 * Null when the mall has no config key, so callers must check it before reading
                 * the download or open URLs.
                 */
                private MallConfig mallConfig;
                private String mallId;
                private String mallLink;
                private String mallLogo;
                private String mallName;
                private int mallgrade;
                /**
                 * praise and reserve default to false when their keys are missing.
                 */
                private boolean praise;
                private int praiseCount;
                private boolean reserve;
                private double score;

                /**
                 * Per-mall link settings; all six fields are Strings, so a numeric appId or id in
                 * the JSON arrives as its text, e.g. 12 becomes "12".
                 */
                public static class MallConfig {
                    private String androidDownloadUrl;
                    private String androidOpenUrl;
                    private String appId;
                    private String id;
                    private String wechatId;
                    private String wechatUrl;

                    public String getAndroidDownloadUrl() {
                        return androidDownloadUrl;
                    }

                    public void setAndroidDownloadUrl(String androidDownloadUrl) {
                        this.androidDownloadUrl = androidDownloadUrl;
                    }

                    public String getAndroidOpenUrl() {
                        return androidOpenUrl;
                    }

                    public void setAndroidOpenUrl(String androidOpenUrl) {
                        this.androidOpenUrl = androidOpenUrl;
                    }

                    public String getAppId() {
                        return appId;
                    }

                    public void setAppId(String appId) {
                        this.appId = appId;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getWechatId() {
                        return wechatId;
                    }

                    public void setWechatId(String wechatId) {
                        this.wechatId = wechatId;
                    }

                    public String getWechatUrl() {
                        return wechatUrl;
                    }

                    public void setWechatUrl(String wechatUrl) {
                        this.wechatUrl = wechatUrl;
                    }

                    public static MallConfig objectFromData(String str) {

                        return new Gson().fromJson(str, MallConfig.class);
                    }
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public int getCommentCount() {
                    return commentCount;
                }

                public void setCommentCount(int commentCount) {
                    this.commentCount = commentCount;
                }

                public String getCountryId() {
                    return countryId;
                }

                public void setCountryId(String countryId) {
                    this.countryId = countryId;
                }

                public String getCountryName() {
                    return countryName;
                }

                public void setCountryName(String countryName) {
                    this.countryName = countryName;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getDiscountCouponCount() {
                    return discountCouponCount;
                }

                public void setDiscountCouponCount(int discountCouponCount) {
                    this.discountCouponCount = discountCouponCount;
                }

                public String getEnglishName() {
                    return englishName;
                }

                public void setEnglishName(String englishName) {
                    this.englishName = englishName;
                }

                public MallConfig getMallConfig() {
                    return mallConfig;
                }

                public void setMallConfig(MallConfig mallConfig) {
                    this.mallConfig = mallConfig;
                }

                public String getMallId() {
                    return mallId;
                }

                public void setMallId(String mallId) {
                    this.mallId = mallId;
                }

                public String getMallLink() {
                    return mallLink;
                }

                public void setMallLink(String mallLink) {
                    this.mallLink = mallLink;
                }

                public String getMallLogo() {
                    return mallLogo;
                }

                public void setMallLogo(String mallLogo) {
                    this.mallLogo = mallLogo;
                }

                public String getMallName() {
                    return mallName;
                }

                public void setMallName(String mallName) {
                    this.mallName = mallName;
                }

                public int getMallgrade() {
                    return mallgrade;
                }

                public void setMallgrade(int mallgrade) {
                    this.mallgrade = mallgrade;
                }

                public boolean isPraise() {
                    return praise;
                }

                public void setPraise(boolean praise) {
                    this.praise = praise;
                }

                public int getPraiseCount() {
                    return praiseCount;
                }

                public void setPraiseCount(int praiseCount) {
                    this.praiseCount = praiseCount;
                }

                public boolean isReserve() {
                    return reserve;
                }

                public void setReserve(boolean reserve) {
                    this.reserve = reserve;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }
            }
        }

        /**
         * Goods record with per-currency price entries; description is typed Object, so Gson hands
         * back whatever JSON type arrives: a String for text, a Double for a number, a
         * LinkedTreeMap for an object, or null. No field of ObjBean has this type, so parsing a
         * full response never fills it; its own objectFromData parses it directly.
         */
        public static class HightestGoodsVoListBean {

            public String brandName;
            public String countryId;
            public String countryName;
            public String createTime;
            public String currencyType;
            public Object description;
            public String id;
            public String mallId;
            public String mallName;
            public String masterImage;
            public String name;
            /**
             * ratioPrice and score are doubles and default to 0.0 when absent.
             */
            public double ratioPrice;
            public String salesState;
            public double score;
            public String type;
            public List<PriceListBeanX> priceList;

            public static HightestGoodsVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, HightestGoodsVoListBean.class);
            }

            /**
             * One price line: inLandPrice and originalPrice are doubles, and comparePrice is false
             * when its key is missing.
             */
            public static class PriceListBeanX {

                public String currencyType;
                public double inLandPrice;
                public boolean comparePrice;
                public double originalPrice;
                public String priceTypeName;

                public static PriceListBeanX objectFromData(String str) {

                    return new Gson().fromJson(str, PriceListBeanX.class);
                }
            }
        }

        /**
         * Same shape as HightestGoodsVoListBean except that description is a String, so a JSON
         * object there makes parsing throw, while a number or boolean is turned into its text.
         * Like that class, it is not reachable from ObjBean's fields.
         */
        public static class GoodsVoListBean {

            public String brandName;
            public String countryId;
            public String countryName;
            public String createTime;
            public String currencyType;
            public String description;
            public String id;
            public String mallId;
            public String mallName;
            public String masterImage;
            public String name;
            public double ratioPrice;
            public String salesState;
            public double score;
            public String type;
            public List<PriceListBean> priceList;

            public static GoodsVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, GoodsVoListBean.class);
            }

            /**
             * Same five fields as PriceListBeanX, kept as a separate class so each goods type has
             * its own nested price type.
             */
            public static class PriceListBean {

                public String currencyType;
                public double inLandPrice;
                public boolean comparePrice;
                public double originalPrice;
                public String priceTypeName;

                public static PriceListBean objectFromData(String str) {

                    return new Gson().fromJson(str, PriceListBean.class);
                }
            }
        }

        /**
         * Coupon entry mixing text and int codes; endTime is kept as raw text, and nothing here
         * parses it into a date.
         */
        public static class CouponListBean {

            public String advertisementPicUrl;
            public String appleId;
            public String conditionValue;
            /**
             * Typed Object, so it holds whatever JSON value arrives, from a String to a
             * LinkedTreeMap.
             */
            public Object cornerPic;
            public String couponId;
            public String countryId;
            public String couponName;
            public int couponReceiveCount;
            public String endTime;
            public String mallId;
            public String originalId;
            public String scopeLogo;
            public String scopeValue;
            public String smallRoutineUrl;
            public String countryName;
            public String mallName;
            public String activityUrl;
            public String monitoringUrl;
            public boolean shareable;
            /**
             * isGroup, couponSource and goType are ints, so a quoted number such as "1" still
             * parses, but a JSON boolean or non-numeric text there makes parsing throw.
             */
            public int isGroup;
            public int couponSource;
            public String sourceType;
            public String trialObjectValue;
            public int goType;
            public String typeValue;

            public static CouponListBean objectFromData(String str) {

                return new Gson().fromJson(str, CouponListBean.class);
            }
        }

        /**
         * Public-field mall record with comprehensiveScore and popularPic added; no ObjBean field
         * has this type, so it is filled through its own objectFromData.
         */
        public static class MallListBean {

            public String address;
            public int commentCount;
            public String countryId;
            public String description;
            public String englishName;
            public String mallId;
            public String mallLink;
            public String mallLogo;
            public String mallName;
            public int mallgrade;
            public boolean praise;
            public int praiseCount;
            public double comprehensiveScore;
            public String popularPic;

            public static MallListBean objectFromData(String str) {

                return new Gson().fromJson(str, MallListBean.class);
            }
        }

        /**
         * Activity card; activitiesType stays a String, and shareable is a primitive that reads
         * false when the key is missing.
         */
        public static class CountryActivitiesListBean {

            public String activitiesLink;
            public String activitiesName;
            public String activitiesPic;
            public String activitiesType;
            public String id;
            public String monitoringUrl;
            public boolean shareable;

            public static CountryActivitiesListBean objectFromData(String str) {

                return new Gson().fromJson(str, CountryActivitiesListBean.class);
            }
        }

        /**
         * Currency pair with a logo for each side and a voList of rows; the whole block is null
         * when ratioThirdRateVo is absent.
         */
        public static class RatioThirdRateVoBean {

            public String originalCurrency;
            public String targetCurrency;
            public String originalCountryLogo;
            public String targetCountryLogo;
            public List<VoListBean> voList;

            public static RatioThirdRateVoBean objectFromData(String str) {

                return new Gson().fromJson(str, RatioThirdRateVoBean.class);
            }

            /**
             * One row: rate and result are doubles taken as sent, and upDown is an int, so a
             * fractional or boolean value there makes parsing throw.
             */
            public static class VoListBean {

                public String pic;
                public String type;
                public double rate;
                public double result;
                public int upDown;

                public static VoListBean objectFromData(String str) {

                    return new Gson().fromJson(str, VoListBean.class);
                }
            }
        }

        /**
         * Every field is a String, including brandIndex and recommend, so numeric or boolean JSON
         * there arrives as text: 1 becomes "1" and true becomes "true".
         */
        public static class BrandListBean {

            public String brandId;
            public String englishName;
            public String chineseName;
            public String name;
            public String brandIndex;
            public String brandPicUrl;
            public String recommend;

            public static BrandListBean objectFromData(String str) {

                return new Gson().fromJson(str, BrandListBean.class);
            }
        }

        /**
         * Has no objectFromData of its own; it is filled as part of ObjBean's countryPromptVoList
         * or through its setters.
         */
        public static class CountryPromptVoListBean {

            public String content;
            public String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * shareable is a boxed Boolean, so a missing key gives null, and using it directly in a
         * condition would throw NullPointerException; the primitive shareable fields elsewhere
         * default to false instead.
         */
        public static class StartPicDestination {

            public String id;
            public String activitiesName;
            public String activitiesPic;
            public String monitoringUrl;
            public String activitiesType;
            public String country;
            public Boolean shareable;
            public String activitiesLink;

            public static StartPicDestination objectFromData(String str) {

                return new Gson().fromJson(str, StartPicDestination.class);
            }
        }

        /**
         * Public fields plus accessors; goType and goValue are Strings here, unlike
         * CouponListBean's int goType, so a numeric goType such as 2 arrives as "2".
         */
        public static class BuyActivityList {
            public String id;
            public String title;
            public String picUrl;
            public String shareContent;
            public boolean shareable;
            public String goType;
            public String goValue;

            public static BuyActivityList objectFromData(String str) {
                return new Gson().fromJson(str, BuyActivityList.class);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public boolean isShareable() {
                return shareable;
            }

            public void setShareable(boolean shareable) {
                this.shareable = shareable;
            }

            public String getGoType() {
                return goType;
            }

            public void setGoType(String goType) {
                this.goType = goType;
            }

            public String getGoValue() {
                return goValue;
            }

            public void setGoValue(String goValue) {
                this.goValue = goValue;
            }
        }
    }
}
