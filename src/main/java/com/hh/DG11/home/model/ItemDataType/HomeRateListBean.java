/*
 * Carries one currency pair for the home rate carousel: the logo and currency of the source and
 * target side, a monitoring URL, and a list of VoListBean entries, each with a payment type, a
 * rate, a result and an upDown value. Apart from position, the pair fields are read through
 * getters only, while each VoListBean can be both read and written.
 */
package com.hh.DG11.home.model.ItemDataType;

import java.util.List;

/**
 * 描述：首页汇率轮播的一组货币对
 */
public class HomeRateListBean {

    private String originalCountryLogo;
    private String originalCurrency;
    private String targetCountryLogo;
    private String targetCurrency;
    private String monitoringUrl;
    private List<VoListBean> voList;
    private int position;

    public String getOriginalCountryLogo() {
        return originalCountryLogo;
    }

    public String getOriginalCurrency() {
        return originalCurrency;
    }

    public String getTargetCountryLogo() {
        return targetCountryLogo;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public String getMonitoringUrl() {
        return monitoringUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this bean.
     */
    public List<VoListBean> getVoList() {
        return voList;
    }

    public int getPosition() {
        return position;
    }

    /**
     * position can be assigned after the bean is built, unlike the other pair fields.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 一种支付方式的汇率与换算结果
     */
    public static class VoListBean {

        private String pic;
        private String type;
        private double rate;
        private double result;
        private int upDown;

        public String getType() {
            return type;
        }

        public double getRate() {
            return rate;
        }

        public double getResult() {
            return result;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setResult(double result) {
            this.result = result;
        }

        public void setUpDown(int upDown) {
            this.upDown = upDown;
        }
    }
}
