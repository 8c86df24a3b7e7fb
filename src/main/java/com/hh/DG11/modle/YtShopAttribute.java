/*
 * Carries one goods record for display, all as unparsed strings: selling price, lowest price and
 * its country, relevancy and attention counts, a favourite flag, picture, sunrise, number,
 * description and name. It also holds a list of YtPropItemName entries. The getters and setters
 * only read and write package-private fields. The no-argument constructor leaves everything null,
 * and the full constructor fills every field in one call.
 */
package com.hh.DG11.modle;

import java.util.ArrayList;

/**
 * 商品信息
 *
 */
public class YtShopAttribute {
	
	
	String sellPrice;
	String relevancyCount;
	String attentionCount;
	
	public String getAttentionCount() {
		return attentionCount;
	}
	public void setAttentionCount(String attentionCount) {
		this.attentionCount = attentionCount;
	}
	public String getSellPrice() {
		return sellPrice;
	}
	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}
	

	public String getRelevancyCount() {
		return relevancyCount;
	}
	public void setRelevancyCount(String relevancyCount) {
		this.relevancyCount = relevancyCount;
	}
	String isFavorite;
	public String getIsFavorite() {
		return isFavorite;
	}
	public void setIsFavorite(String isFavorite) {
		this.isFavorite = isFavorite;
	}
	String goodsPicture;
	String sunrise;
	String goodsNo;
	String goodsDesc;
	String goodsName;
	String lowestCountry;
	String lowestPrice;
	
    /**
     * The setter and the constructor both store the list reference itself, so later changes to the
     * caller's list show through getYp. The field stays null until one of them sets it.
     */
    ArrayList<YtPropItemName> Yp;
	public String getLowestPrice() {
		return lowestPrice;
	}
	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
	public String getLowestCountry() {
		return lowestCountry;
	}
	public void setLowestCountry(String lowestCountry) {
		this.lowestCountry = lowestCountry;
	}
	
	public String getGoodsPicture() {
		return goodsPicture;
	}
	public void setGoodsPicture(String goodsPicture) {
		this.goodsPicture = goodsPicture;
	}
	public String getSunrise() {
		return sunrise;
	}
	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
	public String getGoodsDesc() {
		return goodsDesc;
	}
	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public YtShopAttribute() {
		super();
	}
	

	
	
	public ArrayList<YtPropItemName> getYp() {
		return Yp;
	}
	/**
	 * The parameter shadows the field of the same name, so the assignment needs this.Yp to reach
	 * the field.
	 */
	public void setYp(
			ArrayList<YtPropItemName> Yp) {
		this.Yp = Yp;
	}
	
	/**
	 * Takes twelve arguments in field order. The last parameter is lowercase yp, so the plain
	 * assignment at the end reaches the field Yp without this.
	 */
	public YtShopAttribute(String sellPrice, String relevancyCount,
			String attentionCount, String isFavorite, String goodsPicture,
			String sunrise, String goodsNo, String goodsDesc, String goodsName,
			String lowestCountry, String lowestPrice,
			ArrayList<YtPropItemName> yp) {
		super();
		this.sellPrice = sellPrice;
		this.relevancyCount = relevancyCount;
		this.attentionCount = attentionCount;
		this.isFavorite = isFavorite;
		this.goodsPicture = goodsPicture;
		this.sunrise = sunrise;
		this.goodsNo = goodsNo;
		this.goodsDesc = goodsDesc;
		this.goodsName = goodsName;
		this.lowestCountry = lowestCountry;
		this.lowestPrice = lowestPrice;
		Yp = yp;
	}
	/**
	 * Leaves lowestCountry and lowestPrice out of the output. Yp is printed through the list's own
	 * toString, which writes each element in square brackets, or the word null if the list was
	 * never set.
	 */
	@Override
	public String toString() {
		return "YtShopAttribute [sellPrice=" + sellPrice + ", relevancyCount="
				+ relevancyCount + ", attentionCount=" + attentionCount
				+ ", isFavorite=" + isFavorite + ", goodsPicture="
				+ goodsPicture + ", sunrise=" + sunrise + ", goodsNo="
				+ goodsNo + ", goodsDesc=" + goodsDesc + ", goodsName="
				+ goodsName + ", Yp=" + Yp + "]";
	}
	
	

}
