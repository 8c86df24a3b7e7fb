/*
 * Holds one goods property row: the owning goods number, the property number, and the name and
 * value pair shown to users. Only the name and value have getters.
 */
package com.hh.DG11.modle;

/**
 * 商品属性
 */
public class YtPropItemName {
    private String id;
    private String goodsNo;
    private String propItemNo;
    private String propItemName;
    private String propItemValue;

    public void setId(String id) {
        this.id = id;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setPropItemNo(String propItemNo) {
        this.propItemNo = propItemNo;
    }

    public String getPropItemName() {
        return propItemName;
    }

    public void setPropItemName(String propItemName) {
        this.propItemName = propItemName;
    }

    public String getPropItemValue() {
        return propItemValue;
    }

    public void setPropItemValue(String propItemValue) {
        this.propItemValue = propItemValue;
    }
}
