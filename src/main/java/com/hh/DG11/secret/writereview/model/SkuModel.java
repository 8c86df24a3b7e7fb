/*
 * Builds a product SKU record from one JSON object. Each string field and the boolean flag are
 * read through JSONUtils helpers, and the "priceList" array is turned into a list of Price
 * objects. Getters and setters then expose each field, and toString prints all of them, the price
 * list included.
 */
package com.hh.DG11.secret.writereview.model;

import com.hh.DG11.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Name: SkuModel
 * @Description: 商品相关
 */
public class SkuModel {

    private String id;
    private String name;
    private String code;
    private String masterImage;
    private String originalPrice;
    private String radioOriginalPrice;
    private String lowestCountry;
    private String lowestPrice;
    private String currencyType;
    private String currencyTypeName;
    private String salesState;
    private String spuId;
    /**
     * Exposed as isDefault() and setDefault(boolean), the usual bean naming for a boolean
     * property, with the "is" prefix dropped from the setter.
     */
    private boolean isDefault;
    /**
     * Stays null unless the JSON holds a non-empty "priceList" array, so callers must handle null
     * rather than an empty list.
     */
    private ArrayList<Price> priceList;

    /**
     * Every field is filled from the given object during construction; nothing is validated, so a
     * field holds whatever the JSONUtils helper returns for its key.
     */
    public SkuModel(JSONObject jsonObject) {
        id = JSONUtils.jsonGetValue(jsonObject, "id");
        name = JSONUtils.jsonGetValue(jsonObject, "name");
        code = JSONUtils.jsonGetValue(jsonObject, "code");
        masterImage = JSONUtils.jsonGetValue(jsonObject, "masterImage");
        originalPrice = JSONUtils.jsonGetValue(jsonObject, "originalPrice");
        radioOriginalPrice = JSONUtils.jsonGetValue(jsonObject, "radioOriginalPrice");
        lowestCountry = JSONUtils.jsonGetValue(jsonObject, "lowestCountry");
        lowestPrice = JSONUtils.jsonGetValue(jsonObject, "lowestPrice");
        currencyType = JSONUtils.jsonGetValue(jsonObject, "currencyType");
        currencyTypeName = JSONUtils.jsonGetValue(jsonObject, "currencyTypeName");
        salesState = JSONUtils.jsonGetValue(jsonObject, "salesState");
        spuId = JSONUtils.jsonGetValue(jsonObject, "spuId");
        isDefault = JSONUtils.jsonGetBoolean(jsonObject,"isDefault");

        JSONArray jsonArray = JSONUtils.jsonGetArray(jsonObject, "priceList");
        // An absent or zero-length array skips the block entirely, leaving priceList null. For
        // example, "priceList": [] gives null, not an empty ArrayList.
        if (jsonArray != null && jsonArray.length() > 0) {
            priceList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to JSONObject, so an array entry that is not a JSON object
                // throws ClassCastException and aborts construction. Elements keep their array
                // order.
                priceList.add(new Price((JSONObject) jsonArray.opt(i)));
            }
        }
    }

    public String getCode() {
        return code;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getCurrencyTypeName() {
        return currencyTypeName;
    }

    public String getId() {
        return id;
    }

    public String getLowestCountry() {
        return lowestCountry;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getMasterImage() {
        return masterImage;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Returns the list held by this object, not a copy, so changes made through the result show up
     * in this model.
     */
    public ArrayList<Price> getPriceList() {
        return priceList;
    }

    public String getRadioOriginalPrice() {
        return radioOriginalPrice;
    }

    public String getSalesState() {
        return salesState;
    }

    public String getSpuId() {
        return spuId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setCurrencyTypeName(String currencyTypeName) {
        this.currencyTypeName = currencyTypeName;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLowestCountry(String lowestCountry) {
        this.lowestCountry = lowestCountry;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setMasterImage(String masterImage) {
        this.masterImage = masterImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Stores the given reference as is, and null is accepted, which matches the constructor's
     * empty case.
     */
    public void setPriceList(ArrayList<Price> priceList) {
        this.priceList = priceList;
    }

    public void setRadioOriginalPrice(String radioOriginalPrice) {
        this.radioOriginalPrice = radioOriginalPrice;
    }

    public void setSalesState(String salesState) {
        this.salesState = salesState;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null", and the price list is shown through
        // ArrayList.toString, which calls toString on each Price.
        return "SkuModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", masterImage='" + masterImage + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", radioOriginalPrice='" + radioOriginalPrice + '\'' +
                ", lowestCountry='" + lowestCountry + '\'' +
                ", lowestPrice='" + lowestPrice + '\'' +
                ", currencyType='" + currencyType + '\'' +
                ", currencyTypeName='" + currencyTypeName + '\'' +
                ", salesState='" + salesState + '\'' +
                ", spuId='" + spuId + '\'' +
                ", isDefault=" + isDefault +
                ", priceList=" + priceList +
                '}';
    }
}
