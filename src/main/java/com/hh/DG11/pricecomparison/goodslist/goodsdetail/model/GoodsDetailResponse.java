/*
 * Gson-mapped model of the goods detail response: an envelope with success, codes and message, and
 * obj holding one SKU's detail plus lists of tips, SKUs, detail pictures, comparison countries,
 * comments and coupons. Gson fills fields by exact field name, skips JSON keys with no matching
 * field, and leaves fields whose keys are absent at Java defaults, so null lists, false flags and
 * 0.0 prices can all mean the value was not sent. Each objectFromData builds a new Gson and parses
 * a standalone JSON fragment into its own class.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.model;

import com.google.gson.Gson;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailResponse {

    public boolean success;
    /**
     * Declared as Object, so Gson yields a String, Double, Boolean, list or map depending on the
     * JSON; a numeric code 200 arrives as Double 200.0.
     */
    public Object id;
    public Object reCode;
    public Object message;
    /**
     * Null when the key is missing or JSON null, so callers must check it before reading the
     * nested beans.
     */
    public ObjBean obj;
    public boolean script;

    public static GoodsDetailResponse objectFromData(String str) {

        // Malformed JSON makes Gson throw JsonSyntaxException, a RuntimeException that
        // GoodsDetailService catches and reports as failure.
        return new Gson().fromJson(str, GoodsDetailResponse.class);
    }

    public static class ObjBean {

        public SkuDetialBean skuDetial;
        public boolean addTips;
        public List<GoodTipsListBean> goodTipsList;
        /**
         * Elements use SkuListBean with its own PriceListBeanXX, not the price class nested in
         * SkuDetialBean.
         */
        public List<SkuListBean> skuList;
        public List<DetailPics> detailPics;
        public ArrayList<String> comparePriceCountry;
        public List<GoodsCommentBean> goodsComment;
        public String userType;
        public List<CouponListBean> couponList;

        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }

        /**
         * Detail of one SKU: names, prices, mall and country fields, images, and nested privilege,
         * price, related goods and property beans.
         */
        public static class SkuDetialBean {
            public String id;
            public String name;
            public String code;
            public String brandName;
            public String brandId;
            public String description;
            public String priceDescription;
            public String priceMainTitle;
            /**
             * A sellPrice absent from the JSON stays 0.0, indistinguishable from a real price of
             * zero; the same holds for every double here.
             */
            public double sellPrice;
            public double averagePrice;
            public String type;
            /**
             * Built as a HashMap from a JSON object; Gson reads each value as a String, so a
             * numeric value such as 5 becomes "5".
             */
            public HashMap<String, String> priceStepDesc;
            public double originalPrice;
            public double inLandPrice;
            public String currencyType;
            /**
             * jPrivilege and specialOffer share the JPrivilege shape of typeText, id, type and
             * name.
             */
            public JPrivilege jPrivilege;
            public JPrivilege specialOffer;
            /**
             * Inside SkuDetialBean the simple name PriceListBean resolves to
             * SkuDetialBean.PriceListBean, the variant with step info and comparePrice.
             */
            public List<PriceListBean> priceList;
            public boolean allowLowPrice;
            public String supplierCode;
            public String goBuyUrl;
            public String country;
            public String mallId;
            public String websiteName;
            /**
             * The JSON under mallConfig must match the country index model's MallConfig class, so
             * changing that class changes parsing here.
             */
            public CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean.MallConfig mallConfig;
            public String countryId;
            public String countryName;
            public double lowestPrice;
            public double highestPrice;
            public boolean reserve;
            public boolean coupons;
            public List<RelevancyGoodListBean> relevancyGoodList;
            public List<PropertysBean> propertys;
            public String url;
            /**
             * A JSON array under this key would make parsing throw, since the field is a single
             * String, unlike rotateImages.
             */
            public String describImages;

            public List<String> rotateImages;
            public String masterImage;

            public String spuId;
            public double score;

            public boolean priceCommissioner;
            public double ratioPrice;
            public String mallName;
            public String salesState;
            public boolean favorite;
            /**
             * Read as int; a fractional JSON value such as 2.5 makes Gson throw and the whole
             * response fails to parse.
             */
            public int commentCount;

            public static SkuDetialBean objectFromData(String str) {

                return new Gson().fromJson(str, SkuDetialBean.class);
            }

            public static class MallPromotionsBean {

                public String id;
                public String typeText;
                public String cnDescription;

                public static MallPromotionsBean objectFromData(String str) {

                    return new Gson().fromJson(str, MallPromotionsBean.class);
                }
            }

            /**
             * A related goods entry with its country, prices and names, plus the malls offering it
             * in innerMallList.
             */
            public static class RelevancyGoodListBean {

                public List<InnerMallListBean> innerMallList;
                public String countryId;
                public String countryLogo;
                public String currencyType;
                public double ratioPrice;
                public double sellPrice;
                public String salesState;
                public String chineseName;
                public String englishName;

                public static RelevancyGoodListBean objectFromData(String str) {

                    return new Gson().fromJson(str, RelevancyGoodListBean.class);
                }

                public static class InnerMallListBean {


                    public String mallId;
                    public String currencyType;
                    public double ratioPrice;
                    public double sellPrice;
                    public String id;
                    public String mallName;
                    public String mallLogo;
                    /**
                     * Here PriceListBean resolves to InnerMallListBean.PriceListBean, the
                     * innermost class of that name, not SkuDetialBean.PriceListBean.
                     */
                    public List<PriceListBean> priceList;
                    public String goodsType;
                    /**
                     * couponSale and getCoupons default to false when absent.
                     */
                    public boolean couponSale;
                    public boolean getCoupons;

                    public static InnerMallListBean objectFromData(String str) {

                        return new Gson().fromJson(str, InnerMallListBean.class);
                    }

                    /**
                     * Holds only the four shared price fields; priceStepInfoVo or comparePrice
                     * keys in a mall's prices are skipped.
                     */
                    public static class PriceListBean {

                        public String priceTypeName;
                        public double originalPrice;
                        public double inLandPrice;
                        public String currencyType;

                        public static PriceListBean objectFromData(String str) {

                            return new Gson().fromJson(str, PriceListBean.class);
                        }
                    }
                }
            }

            /**
             * Has no objectFromData, so it is only filled as part of an enclosing bean.
             */
            public static class JPrivilege{
                public String typeText;
                public String id;
                public String type;
                public String name;
            }
            public static class PriceListBean  {

                public String priceTypeName;
                public double originalPrice;
                public double inLandPrice;
                public String currencyType;
                /**
                 * Each step carries a price with a symbol and showPosition string, all taken as
                 * sent.
                 */
                public List<PriceStepInfoVo> priceStepInfoVo;
                public boolean comparePrice;

                public static PriceListBean objectFromData(String str) {

                    return new Gson().fromJson(str, PriceListBean.class);
                }

                public static class PriceStepInfoVo{

                    public double price;
                    public String symbol;
                    public String showPosition;

                    public static PriceStepInfoVo objectFromData(String str) {

                        return new Gson().fromJson(str, PriceStepInfoVo.class);
                    }
                }
            }

            /**
             * A name, code and value triple from the propertys array.
             */
            public static class PropertysBean {

                public String name;
                public String code;
                public String value;

                public static RelevancyGoodListBean objectFromData(String str) {

                    return new Gson().fromJson(str, RelevancyGoodListBean.class);
                }
            }
        }

        /**
         * Tip entry; praiseCount and outcryCount are ints that default to 0 when absent.
         */
        public static class GoodTipsListBean {

            public String id;
            public String text;
            public String type;
            public String memberId;
            public String headicon;
            public String countryName;
            public String status;
            public String mallId;
            public String spuId;
            public int praiseCount;
            public int outcryCount;

            public static GoodTipsListBean objectFromData(String str) {

                return new Gson().fromJson(str, GoodTipsListBean.class);
            }
        }

        /**
         * Comment entry whose id is an int while memberId, spuId and mallId are strings;
         * commentTime stays an unparsed String.
         */
        public static class GoodsCommentBean {

            public String memberId;
            public String memberName;
            public String memberIcon;
            public String comment;
            public int commentState;
            public String commentTime;
            public String replayedId;
            public String replayedName;
            public String spuId;
            public String mallId;
            public int id;

            public static GoodsCommentBean objectFromData(String str) {

                return new Gson().fromJson(str, GoodsCommentBean.class);
            }
        }

        /**
         * Picture entry; goType is an int and goValue a string, both passed through without
         * interpretation here.
         */
        public static class DetailPics {

            public String id;
            public String pic;
            public String title;
            public int status;
            public String categoryId;
            public String language;
            public String structName;
            public String version;
            public boolean shareable;
            public int goType;
            public String goValue;
            public String monitoringUrl;

            public static DetailPics objectFromData(String str) {

                return new Gson().fromJson(str, DetailPics.class);
            }
        }

        /**
         * Coupon entry of four string fields, all null when their keys are absent.
         */
        public static class CouponListBean {
            public String id;
            public String typeValue;
            public String sourceType;
            public String trialObjectValue;

            public static CouponListBean objectFromData(String str) {

                return new Gson().fromJson(str, CouponListBean.class);
            }
        }

        public static class SkuListBean {

            public String id;
            public String name;
            public String code;
            public String masterImage;
            public String currencyType;
            public double lowestPrice;
            public String lowestCountry;
            public List<PriceListBeanXX> priceList;

            public static SkuListBean objectFromData(String str) {

                return new Gson().fromJson(str, SkuListBean.class);
            }

            /**
             * Shares the four price fields plus comparePrice but has no step list, so step data
             * under SKU list prices is ignored.
             */
            public static class PriceListBeanXX {

                public String priceTypeName;
                public double originalPrice;
                public double inLandPrice;
                public String currencyType;
                public boolean comparePrice;

                public static PriceListBeanXX objectFromData(String str) {

                    return new Gson().fromJson(str, PriceListBeanXX.class);
                }
            }
        }
    }
}
