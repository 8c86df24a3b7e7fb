/*
 * Serializable record of one goods detail with fifteen string fields covering name, info,
 * pictures, style, prices, stock, property lists, a sale map and a wap URL. Values come in through
 * the fifteen-argument constructor or the setters and leave unchanged through the getters; nothing
 * here parses or checks them.
 */
package com.hh.DG11.modle;

import java.io.Serializable;

public class ShopDetil implements Serializable {

	/**
	 * Fields are package-private, so any class in com.hh.DG11.modle can read and write them
	 * directly without going through the accessors.
	 */
	String goodsInfo;
	String imgs;
	String styleID;
	/**
	 * marketPrice and retailPrice are text, so they must be parsed before they are compared or
	 * summed; as strings, "100" sorts before "99.00" because '1' comes before '9'.
	 */
	String marketPrice;
	/**
	 * propertyList, salePropertyList, notPropertyList and saleMap are each stored as a single
	 * String; this class does not split or decode them.
	 */
	String propertyList;
	String pic;
	String salePropertyList;
	String fdid;
	String retailPrice;// 售卖价格
	String saleMap;
	/**
	 * Stock is text as well, so null or an empty string passes through unchanged, and a caller
	 * running Integer.parseInt on either gets a NumberFormatException.
	 */
	String stock;// 库存
	String wapUrl;
	String goodsid;
	String notPropertyList;
	String goodsName;

	public String getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(String goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getStyleID() {
		return styleID;
	}

	public void setStyleID(String styleID) {
		this.styleID = styleID;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getPropertyList() {
		return propertyList;
	}

	public void setPropertyList(String propertyList) {
		this.propertyList = propertyList;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getSalePropertyList() {
		return salePropertyList;
	}

	public void setSalePropertyList(String salePropertyList) {
		this.salePropertyList = salePropertyList;
	}

	public String getFdid() {
		return fdid;
	}

	public void setFdid(String fdid) {
		this.fdid = fdid;
	}

	public String getRetailPrice() {
		return retailPrice;
	}

	public void setRetailPrice(String retailPrice) {
		this.retailPrice = retailPrice;
	}

	public String getSaleMap() {
		return saleMap;
	}

	public void setSaleMap(String saleMap) {
		this.saleMap = saleMap;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public String getWapUrl() {
		return wapUrl;
	}

	public void setWapUrl(String wapUrl) {
		this.wapUrl = wapUrl;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public String getNotPropertyList() {
		return notPropertyList;
	}

	public void setNotPropertyList(String notPropertyList) {
		this.notPropertyList = notPropertyList;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * Parameters follow the field order and are all String, so a swapped pair such as marketPrice
	 * and retailPrice compiles and lands in the wrong fields.
	 */
	public ShopDetil(String goodsInfo, String imgs, String styleID, String marketPrice, String propertyList, String pic,
			String salePropertyList, String fdid, String retailPrice, String saleMap, String stock, String wapUrl,
			String goodsid, String notPropertyList, String goodsName) {
		super();
		this.goodsInfo = goodsInfo;
		this.imgs = imgs;
		this.styleID = styleID;
		this.marketPrice = marketPrice;
		this.propertyList = propertyList;
		this.pic = pic;
		this.salePropertyList = salePropertyList;
		this.fdid = fdid;
		this.retailPrice = retailPrice;
		this.saleMap = saleMap;
		this.stock = stock;
		this.wapUrl = wapUrl;
		this.goodsid = goodsid;
		this.notPropertyList = notPropertyList;
		this.goodsName = goodsName;
	}

	@Override
	public String toString() {
		return "ShopDetil [goodsInfo=" + goodsInfo + ", imgs=" + imgs + ", styleID=" + styleID + ", marketPrice="
				+ marketPrice + ", propertyList=" + propertyList + ", pic=" + pic + ", salePropertyList="
				+ salePropertyList + ", fdid=" + fdid + ", retailPrice=" + retailPrice + ", saleMap=" + saleMap
				+ ", stock=" + stock + ", wapUrl=" + wapUrl + ", goodsid=" + goodsid + ", notPropertyList="
				+ notPropertyList + ", goodsName=" + goodsName + "]";
	}

	/**
	 * Leaves every field null until setters fill it.
	 */
	public ShopDetil() {

	}

}
