/*
 * Groups coupons by country and then by mall name. Mall equality and hashing use only mallName, so
 * a Set of Mall holds one entry per name whatever the coupon lists contain.
 */
package com.hh.DG11.my.mycoupon.model;

import androidx.annotation.Nullable;

import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CouponListBean {
    private String countryName;//国家名称
        /**
         * The getter and setter share this Set reference directly, so changes made through either
         * side are visible to both.
         */
        private Set<Mall> mMallNames;//商场名

    public String getCountryName() {
        return countryName;
    }

    public Set<Mall> getMallNames() {
        return mMallNames;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setMallNames(Set<Mall> mallNames) {
        mMallNames = mallNames;
    }

    public static class Mall {
        private String mallName;//商场名
        private List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> couponList;

        public List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> getCouponList() {
            return couponList;
        }

        public String getMallName() {
            return mallName;
        }

        public void setCouponList(List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> couponList) {
            this.couponList = couponList;
        }

        public void setMallName(String mallName) {
            this.mallName = mallName;
        }

        /**
         * The coupon list is ignored here. Two Malls named "A" with different lists are equal, so
         * adding the second one to a Set is refused.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }
            if (!(obj instanceof Mall)) {
                return false;
            }
            Mall mall = (Mall) obj;
            return Objects.equals(this.mallName, mall.mallName);
        }

        /**
         * Matches equals by hashing only mallName. A null name hashes to 0, and two Malls with
         * null names count as equal.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(mallName);
        }
    }
}
