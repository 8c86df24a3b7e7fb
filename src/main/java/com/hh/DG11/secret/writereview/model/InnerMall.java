/*
 * Describes one mall's offer for a product: currency, sell and ratio prices, a purchase link, a
 * logo, the goods type, a coupon flag and a list of Price rows. The JSONObject constructor reads
 * the scalar fields first. It then turns each object in the priceList JSON array into a Price
 * through Price's own JSON constructor, so parsing goes one level deeper. priceList is public and
 * also has a getter and setter.
 */
package com.hh.DG11.secret.writereview.model;

import com.hh.DG11.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InnerMall {
	private String id;
	private String currencyType;
	private String mallName;
	private String mallId;
	private String sellPrice;
	private String ratioPrice;
	private String goBuyUrl;
	/**
	 * Stays null, not empty, when the JSON has no priceList array or an empty one, so readers must
	 * check for null before iterating.
	 */
	public ArrayList<Price> priceList;
	private String  mallLogo;
	private String goodsType; // 商品类型
	/**
	 * Boolean whose accessors are isGetCoupons and setGetCoupons.
	 */
	private boolean  getCoupons;

	public InnerMall() {
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public String getGoBuyUrl() {
		return goBuyUrl;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public String getId() {
		return id;
	}

	public String getMallId() {
		return mallId;
	}

	public String getMallLogo() {
		return mallLogo;
	}

	public String getMallName() {
		return mallName;
	}

	/**
	 * Returns the stored list itself, so adding or removing through it changes this object.
	 */
	public ArrayList<Price> getPriceList() {
		return priceList;
	}

	public String getRatioPrice() {
		return ratioPrice;
	}

	public String getSellPrice() {
		return sellPrice;
	}

	public boolean isGetCoupons() {
		return getCoupons;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setGetCoupons(boolean getCoupons) {
		this.getCoupons = getCoupons;
	}

	public void setGoBuyUrl(String goBuyUrl) {
		this.goBuyUrl = goBuyUrl;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMallId(String mallId) {
		this.mallId = mallId;
	}

	public void setMallLogo(String mallLogo) {
		this.mallLogo = mallLogo;
	}

	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	public void setPriceList(ArrayList<Price> priceList) {
		this.priceList = priceList;
	}

	public void setRatioPrice(String ratioPrice) {
		this.ratioPrice = ratioPrice;
	}

	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}

	@Override
	public String toString() {
		return "InnerMall{" +
				"id='" + id + '\'' +
				", currencyType='" + currencyType + '\'' +
				", mallName='" + mallName + '\'' +
				", mallId='" + mallId + '\'' +
				", sellPrice='" + sellPrice + '\'' +
				", ratioPrice='" + ratioPrice + '\'' +
				", goBuyUrl='" + goBuyUrl + '\'' +
				", priceList=" + priceList +
				", mallLogo='" + mallLogo + '\'' +
				", goodsType='" + goodsType + '\'' +
				", getCoupons=" + getCoupons +
				'}';
	}

	public InnerMall(JSONObject obj) {
		id = JSONUtils.jsonGetValue(obj, "id");
		currencyType = JSONUtils.jsonGetValue(obj, "currencyType");
		mallName = JSONUtils.jsonGetValue(obj, "mallName");
		mallId = JSONUtils.jsonGetValue(obj, "mallId");
		sellPrice = JSONUtils.jsonGetValue(obj, "sellPrice");
		ratioPrice = JSONUtils.jsonGetValue(obj, "ratioPrice");
		goBuyUrl = JSONUtils.jsonGetValue(obj, "goBuyUrl");
		mallLogo = JSONUtils.jsonGetValue(obj, "mallLogo");
		goodsType = JSONUtils.jsonGetValue(obj, "goodsType");
		getCoupons = JSONUtils.jsonGetBoolean(obj, "getCoupons");
		JSONArray array = JSONUtils.jsonGetArray(obj, "priceList");
		// The length check means an empty array is treated like a missing one: "priceList": []
		// leaves priceList null and no list is created.
		if (array != null && array.length() > 0) {
			priceList = new ArrayList<Price>();
			for (int i = 0; i < array.length(); i++) {
				// Each element is cast to JSONObject, so the array must hold objects; a string or
				// number element throws ClassCastException and construction fails.
				JSONObject object = (JSONObject) array.opt(i);
				Price price = new Price(object);
				priceList.add(price);
			}
		}
	}

}
