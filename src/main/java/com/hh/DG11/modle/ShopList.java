/*
 * Serializable record for one goods line, with public string fields for ids, amount, prices, buy
 * status, domain, picture, creation time, goods number, brand, name and goodsStatus, each also
 * reachable through a getter and setter. The twelve-argument constructor fills every field except
 * heInfoId, which is set only through setHeInfoId or direct field access.
 */
package com.hh.DG11.modle;

import java.io.Serializable;

public class ShopList implements Serializable {
	/**
	 * All fields are public, so any class can change them without the setters, and such changes
	 * look the same as setter calls.
	 */
	public String  heInfoId;//委托Id
	/**
	 * amount and the price fields are text, so a caller totalling amount times goodsSellPrice must
	 * parse both first; for example "2" and "10.5" give 21.0.
	 */
	public String   amount;  //委托数量
	public String  goodsSellPrice;//商城销售价格
	/**
	 * buyStatus is a String, so test it with equals("1"), not ==, which compares references.
	 */
	public String   buyStatus; //购买定界  1立即购买  2限时抢购
	public String  goodsThirdDomain;//商品所属商城
	public String   goodsPic;//商品图片
	public String  goodsSellCnyPrice;// 商品售价CNY
	public String infoId;  //	委托款式Id,type=2代购无此字段
	public String  createDate;//时间
	public String  goodsNo;  
	public String  brandName;
	public String  goodsName;
public String getHeInfoId() {
		return heInfoId;
	}
	public void setHeInfoId(String heInfoId) {
		this.heInfoId = heInfoId;
	}
/**
 * Although it is declared between methods, this is an ordinary field; the full constructor sets it
 * from its last parameter.
 */
public String goodsStatus;
		public String getGoodsStatus() {
			return goodsStatus;
		}
		public void setGoodsStatus(String goodsStatus) {
			this.goodsStatus = goodsStatus;
		}
		public String getAmount() {
			return amount;
		}
		public void setAmount(String amount) {
			this.amount = amount;
		}
		public String getGoodsSellPrice() {
			return goodsSellPrice;
		}
		public void setGoodsSellPrice(String goodsSellPrice) {
			this.goodsSellPrice = goodsSellPrice;
		}
		public String getBuyStatus() {
			return buyStatus;
		}
		public void setBuyStatus(String buyStatus) {
			this.buyStatus = buyStatus;
		}
		public String getGoodsThirdDomain() {
			return goodsThirdDomain;
		}
		public void setGoodsThirdDomain(String goodsThirdDomain) {
			this.goodsThirdDomain = goodsThirdDomain;
		}
		public String getGoodsPic() {
			return goodsPic;
		}
		public void setGoodsPic(String goodsPic) {
			this.goodsPic = goodsPic;
		}
		public String getGoodsSellCnyPrice() {
			return goodsSellCnyPrice;
		}
		public void setGoodsSellCnyPrice(String goodsSellCnyPrice) {
			this.goodsSellCnyPrice = goodsSellCnyPrice;
		}
		public String getInfoId() {
			return infoId;
		}
		public void setInfoId(String infoId) {
			this.infoId = infoId;
		}
		public String getCreateDate() {
			return createDate;
		}
		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
		public String getGoodsNo() {
			return goodsNo;
		}
		public void setGoodsNo(String goodsNo) {
			this.goodsNo = goodsNo;
		}
		public String getBrandName() {
			return brandName;
		}
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}
		public String getGoodsName() {
			return goodsName;
		}
		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		/**
		 * All fields start null.
		 */
		public ShopList () {
			super();
		}
		/**
		 * heInfoId is not among the parameters, so objects built here carry a null heInfoId until
		 * it is set separately.
		 */
		public ShopList(String amount, String goodsSellPrice, String buyStatus, String goodsThirdDomain, String goodsPic,
				String goodsSellCnyPrice, String infoId, String createDate, String goodsNo, String brandName,
				String goodsName, String goodsStatus) {
			super();
			this.amount = amount;
			this.goodsSellPrice = goodsSellPrice;
			this.buyStatus = buyStatus;
			this.goodsThirdDomain = goodsThirdDomain;
			this.goodsPic = goodsPic;
			this.goodsSellCnyPrice = goodsSellCnyPrice;
			this.infoId = infoId;
			this.createDate = createDate;
			this.goodsNo = goodsNo;
			this.brandName = brandName;
			this.goodsName = goodsName;
			this.goodsStatus = goodsStatus;
		}
	/**
	 * The text leaves out heInfoId and goodsStatus.
	 */
	@Override
		public String toString() {
			return "ShopList [amount=" + amount + ", goodsSellPrice=" + goodsSellPrice + ", buyStatus=" + buyStatus
					+ ", goodsThirdDomain=" + goodsThirdDomain + ", goodsPic=" + goodsPic + ", goodsSellCnyPrice="
					+ goodsSellCnyPrice + ", infoId=" + infoId + ", createDate=" + createDate + ", goodsNo=" + goodsNo
					+ ", brandName=" + brandName + ", goodsName=" + goodsName + "]";
		}

	
	
}
