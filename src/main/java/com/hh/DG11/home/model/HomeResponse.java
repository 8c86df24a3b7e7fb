/*
 * Public-field model of the home-page response: an envelope with success, code and message, and an
 * obj whose nested types describe each home section. The sections cover third-party rates, goods
 * comments, Pernod Ricard content, brand recommendations, malls, coupons and countries. Every
 * class has a static objectFromData that turns a JSON string into that class, through
 * GsonUtil.toBean in all but CouponListBean. Field names are the JSON keys under default Gson
 * naming, so renaming a field changes which key fills it.
 */
package com.hh.DG11.home.model;

import com.google.gson.Gson;
import com.hh.DG11.utils.gson.GsonUtil;

import java.util.List;

/**
 * Top-level envelope. Missing booleans read as false, and missing strings and obj stay null.
 */
public class HomeResponse {

    /**
     * script : true
     * obj : {}
     * success : true
     * id :
     * reCode :
     * message :
     */

    public boolean script;
    public ObjBean obj;
    public boolean success;
    public String id;
    public String reCode;
    public String message;

    /**
     * Parses a full response body into the envelope through the project's GsonUtil helper.
     */
    public static HomeResponse objectFromData(String str) {

        return GsonUtil.toBean(str, HomeResponse.class);
    }

    /**
     * ObjBean declares no instance fields, only nested types. Parsing obj therefore fills none of
     * the section beans, and each section is read by passing its own JSON to that type's
     * objectFromData.
     */
    public static class ObjBean {
        public static ObjBean objectFromData(String str) {

            return GsonUtil.toBean(str, ObjBean.class);
        }

        /**
         * The rate section bean carries only its display name; its entries use the nested
         * RatioThirdRateVoListBean type.
         */
        public static class IndexRatioThirdRateVoBean {

            public static IndexRatioThirdRateVoBean objectFromData(String str) {

                return GsonUtil.toBean(str, IndexRatioThirdRateVoBean.class);
            }

            public String name;

            public static class RatioThirdRateVoListBean {

                public static RatioThirdRateVoListBean objectFromData(String str) {

                    return GsonUtil.toBean(str, RatioThirdRateVoListBean.class);
                }

                /**
                 * Logos and currency codes describe the currency pair, and voList holds the
                 * per-row values shown under it.
                 */
                public String originalCountryLogo;
                public String originalCurrency;
                public String targetCountryLogo;
                public String targetCurrency;
                public List<VoListBean> voList;

                public static class VoListBean {

                    public static VoListBean objectFromData(String str) {

                        return GsonUtil.toBean(str, VoListBean.class);
                    }

                    public String pic;
                    /**
                     * rate and result are primitive doubles, so a missing or null key leaves 0.0
                     * rather than null.
                     */
                    public double rate;
                    public double result;
                    public String type;
                }
            }
        }

        public static class IndexCommonVoBean {

            public static IndexCommonVoBean objectFromData(String str) {

                return GsonUtil.toBean(str, IndexCommonVoBean.class);
            }

            public String name;
            public String picUrl;

            /**
             * A comment entry attached to a good; every id here, including goodsId, mallId and
             * memberId, is kept as a string.
             */
            public static class IndexGoodCommonVoListBean {

                public static IndexGoodCommonVoListBean objectFromData(String str) {

                    return GsonUtil.toBean(str, IndexGoodCommonVoListBean.class);
                }

                public String goodsId;
                public String id;
                public String comment;
                public String memberIcon;
                public String memberName;
                public String memberId;
                public String mallId;
                public String replayedName;


            }
        }

        public static class IndexPernodRicardVoBean {

            public static IndexPernodRicardVoBean objectFromData(String str) {

                return GsonUtil.toBean(str, IndexPernodRicardVoBean.class);
            }

            public String englishName;
            public String name;
            public String picUrl;
            public String type;

            public static class PernodRicardInfoVoListBean {

                public static PernodRicardInfoVoListBean objectFromData(String str) {

                    return GsonUtil.toBean(str, PernodRicardInfoVoListBean.class);
                }

                public String content;
                public String homeJumpType;
                public String homeSmallImgUrl;
                /**
                 * position arrives as a string here, so any numeric use needs parsing by the
                 * caller.
                 */
                public String position;
                /**
                 * share is a boxed Boolean, so a missing key leaves null rather than false;
                 * unboxing it without a null check throws.
                 */
                public Boolean share;
                public String smallImgJumpLink;
                public String title;
            }
        }

        public static class IndexBrandRecommentBean {

            public static IndexBrandRecommentBean objectFromData(String str) {

                return GsonUtil.toBean(str, IndexBrandRecommentBean.class);
            }

            /**
             * A brand section carries both brands and goods, and either list is null when its key
             * is absent.
             */
            public List<BrandListBean> brandList;
            public List<GoodsListBean> goodsList;
            public String name;

            public static class GoodsListBean {

                public static GoodsListBean objectFromData(String str) {

                    return GsonUtil.toBean(str, GoodsListBean.class);
                }

                public String goodId;
                public String goodLable;
                public String goodPic;
                public String language;
                public String mallId;
                /**
                 * Per-item monitoring address, kept alongside the goods data for click tracking.
                 */
                public String monitoringUrl;
            }

            public static class BrandListBean {

                public static BrandListBean objectFromData(String str) {

                    return GsonUtil.toBean(str, BrandListBean.class);
                }

                public BrandBean brand;
                public String brandId;
                public String brandName;
                public String homePic;
                public String id;
                public String monitoringUrl;

                public static class BrandBean {

                    public static BrandBean objectFromData(String str) {

                        return GsonUtil.toBean(str, BrandBean.class);
                    }

                    public String chinese;
                    public String content;
                    public String countryId;
                    public String countryName;
                    public String description;
                    public String english;
                    /**
                     * hot and shareable are primitives, so absent keys read as false.
                     */
                    public boolean hot;
                    public String id;
                    public String name;
                    public String recommend;
                    public boolean shareable;
                    public String type;
                }
            }
        }

        public static class IndexMallBean {

            public static IndexMallBean objectFromData(String str) {

                return GsonUtil.toBean(str, IndexMallBean.class);
            }

            public String name;

            public static class MallListBean {

                public static MallListBean objectFromData(String str) {

                    return GsonUtil.toBean(str, MallListBean.class);
                }

                public String countryId;
                public String countryName;
                public String littlePic;
                public String mallId;
                public String mallLogo;
                public String mallName;
                public String mallPic;
            }
        }

        public static class IndexCouponBean {

            public static IndexCouponBean objectFromData(String str) {

                return GsonUtil.toBean(str, IndexCouponBean.class);
            }

            public String name;
            public List<CouponListBean> couponList;


            public static class CouponListBean {

                public static CouponListBean objectFromData(String str) {

                    // This parser uses a new plain Gson instead of GsonUtil, so any settings
                    // GsonUtil applies do not reach coupon entries parsed this way.
                    return new Gson().fromJson(str, CouponListBean.class);
                }

                /**
                 * goType, isGroup, couponReceiveCount and couponSource are ints that default to 0
                 * when the key is missing.
                 */
                public int goType;
                public String sourceType;
                public String scopeLogo;
                public String smallRoutineUrl;
                public String couponName;
                public String originalId;
                public String advertisementPicUrl;
                public String activityUrl;
                public String couponId;
                public int isGroup;
                public String scopeValue;
                public String countryId;
                public String typeValue;
                public String mallId;
                public String monitoringUrl;
                public int couponReceiveCount;
                public String cornerPic;
                /**
                 * Start and end times stay as raw strings; no date parsing happens in this model.
                 */
                public String startTime;
                public boolean shareable;
                public String conditionValue;
                public String mallName;
                public String endTime;
                public String countryName;
                public String appleId;
                public int couponSource;
                /**
                 * Declared as Object, so Gson picks the runtime type from the JSON: a number
                 * becomes a Double, an object a map, and an array a list.
                 */
                public Object trialObjectValue;
            }

        }

        /**
         * Country section: a name plus entries that pair a country id with its home picture.
         */
        public static class IndexCountryBean {

            public static IndexCountryBean objectFromData(String str) {

                return GsonUtil.toBean(str, IndexCountryBean.class);
            }

            public String name;

            public static class CountryListBean {

                public static CountryListBean objectFromData(String str) {

                    return GsonUtil.toBean(str, CountryListBean.class);
                }

                public String countryId;
                public String homePic;
            }
        }
    }
}
