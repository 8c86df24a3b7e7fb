/*
 * Plain Gson-mapped data for the discount-coupon activity list: objectFromData parses a JSON
 * string into the top-level envelope, whose obj carries activity, step, price-step, promotion and
 * coupon lists. Field names must match the JSON keys, since Gson maps by name and leaves absent
 * fields at their defaults (null lists, false, 0). Each objectFromData builds a new Gson and lets
 * malformed JSON escape as a runtime exception, which DiscountCouponActivityListService catches.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model;

import com.google.gson.Gson;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;

import java.util.List;

public class DiscountCouponActivityListResponse {

    public boolean success;
    public String message;
    public int id;
    public ObjBean obj;

    public boolean script;
    public boolean wae;
    public int reCode;

    public static DiscountCouponActivityListResponse objectFromData(String str) {

        return new Gson().fromJson(str, DiscountCouponActivityListResponse.class);
    }

    public static class ObjBean {

        public double inLandPrice;
        public int drawableId;
        public String title;
        public List<H5ActivityListBean> h5ActivityList;
        public List<GoodsDetailResponse.ObjBean.SkuDetialBean.PriceListBean.PriceStepInfoVo> priceStepInfoVo;
        public List<StepListBean> stepList;
        public List<GoodsDetailResponse.ObjBean.SkuDetialBean.MallPromotionsBean> promotionsInfoList;
        public List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> couponList;
        /**
         * The no-prefixed lists use the same element types as h5ActivityList, stepList,
         * promotionsInfoList and couponList, so the JSON carries each kind twice under separate
         * keys.
         */
        public List<H5ActivityListBean> noH5ActivityList;
        public List<StepListBean> noStepList;
        public List<GoodsDetailResponse.ObjBean.SkuDetialBean.MallPromotionsBean> noPromotionsInfoList;
        public List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> noCouponList;


        public static ObjBean objectFromData(String str) {

            return new Gson().fromJson(str, ObjBean.class);
        }


        public static class H5ActivityListBean {

            public String iconLink;
            public String name;
            public String pageLink;
            public boolean shareable;
            public String startTime;
            public String endTime;

            public static H5ActivityListBean objectFromData(String str) {

                return new Gson().fromJson(str, H5ActivityListBean.class);
            }

        }
    }
}
