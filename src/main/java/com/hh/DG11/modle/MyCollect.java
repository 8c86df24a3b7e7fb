/*
 * Holds one favourited goods entry: its identifiers, name, picture, brand, mall, price and status,
 * all as Strings. Getters exist for goodsNo, goodsName, goodsPic, brandName and mall.
 */
package com.hh.DG11.modle;

/**
 * 我的收藏商品
 */
public class MyCollect {
    private String id;
    private String userId;
    private String goodsNo;
    private String goodsName;
    private String goodsPic;
    private String brandNo;
    private String brandName;
    private String mall;
    /**
     * Price is kept as a String, so sorting or summing needs an explicit parse by the caller.
     */
    private String sellPrice;
    private String goodsStatus;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setBrandNo(String brandNo) {
        this.brandNo = brandNo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMall() {
        return mall;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }
}
