/*
 * Holds one price row of a mall offer: a price type name, inland and original prices, their
 * currency and a compare flag. The only constructor reads these five keys from a JSONObject, so
 * every instance starts from JSON, as InnerMall builds one for each element of its priceList.
 * Setters can change the values afterwards.
 */
package com.hh.DG11.secret.writereview.model;

import com.hh.DG11.utils.JSONUtils;

import org.json.JSONObject;

public class Price {
	private String priceTypeName;
	private String inLandPrice;
	private String originalPrice;
	private String currencyType;
	private boolean comparePrice;

	/**
	 * Prices stay as the strings the payload gives, with no number parsing, so their formatting is
	 * kept as received.
	 */
	public Price(JSONObject obj) {
		priceTypeName = JSONUtils.jsonGetValue(obj, "priceTypeName");
		inLandPrice = JSONUtils.jsonGetValue(obj, "inLandPrice");
		originalPrice = JSONUtils.jsonGetValue(obj, "originalPrice");
		currencyType = JSONUtils.jsonGetValue(obj, "currencyType");
		comparePrice = JSONUtils.jsonGetBoolean(obj, "comparePrice");

	}

	public String getCurrencyType() {
		return currencyType;
	}

	public String getInLandPrice() {
		return inLandPrice;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getPriceTypeName() {
		return priceTypeName;
	}

	public boolean isComparePrice() {
		return comparePrice;
	}

	public void setComparePrice(boolean comparePrice) {
		this.comparePrice = comparePrice;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setInLandPrice(String inLandPrice) {
		this.inLandPrice = inLandPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setPriceTypeName(String priceTypeName) {
		this.priceTypeName = priceTypeName;
	}

	@Override
	public String toString() {
		return "Price{" +
				"priceTypeName='" + priceTypeName + '\'' +
				", inLandPrice='" + inLandPrice + '\'' +
				", originalPrice='" + originalPrice + '\'' +
				", currencyType='" + currencyType + '\'' +
				", comparePrice=" + comparePrice +
				'}';
	}
}
