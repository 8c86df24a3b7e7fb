/*
 * Holds one goods row as private strings: sell price, name, picture, lowest price, number,
 * attention count, a goods status and a row count. The fields are reached only through getters and
 * setters, which store the strings without any checking. Constructor and setter parameters differ
 * from the upper-case field names only in their first letter, which is why most assignments need
 * no this.
 */
package com.hh.DG11.modle;

public class YtShopEnety {
	private String SELL_PRICE;
	private String NAME;
	private String GOODS_PICTURE;
	private String LOWESTPRICE;
	private String NO;
	private String ATTENTION_COUNT;
	private String goodsStatus;
	private String rowCount;
	
	
	
   
	
    
	public String getRowCount() {
		return rowCount;
	}
	public void setRowCount(String rowCount) {
		this.rowCount = rowCount;
	}
	/**
	 * This eight-argument form sets every field, including rowCount.
	 */
	public YtShopEnety(String sELL_PRICE, String nAME, String gOODS_PICTURE,
			String lOWESTPRICE, String nO, String aTTENTION_COUNT,
			String goodsStatus, String rowCount) {
		super();
		SELL_PRICE = sELL_PRICE;
		NAME = nAME;
		GOODS_PICTURE = gOODS_PICTURE;
		LOWESTPRICE = lOWESTPRICE;
		NO = nO;
		ATTENTION_COUNT = aTTENTION_COUNT;
		this.goodsStatus = goodsStatus;
		this.rowCount = rowCount;
	}
	/**
	 * This seven-argument form sets everything except rowCount, which stays null until setRowCount
	 * is called.
	 */
	public YtShopEnety(String sELL_PRICE, String nAME, String gOODS_PICTURE,
			String lOWESTPRICE, String nO, String aTTENTION_COUNT,
			String goodsStatus) {
		super();
		SELL_PRICE = sELL_PRICE;
		NAME = nAME;
		GOODS_PICTURE = gOODS_PICTURE;
		LOWESTPRICE = lOWESTPRICE;
		NO = nO;
		ATTENTION_COUNT = aTTENTION_COUNT;
		this.goodsStatus = goodsStatus;
	}
	
	public String getGoodsStatus() {
		return goodsStatus;
	}
	public void setGoodsStatus(String goodsStatus) {
		this.goodsStatus = goodsStatus;
	}
	public String getSELL_PRICE() {
		return SELL_PRICE;
	}
	public void setSELL_PRICE(String sELL_PRICE) {
		SELL_PRICE = sELL_PRICE;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getGOODS_PICTURE() {
		return GOODS_PICTURE;
	}
	public void setGOODS_PICTURE(String gOODS_PICTURE) {
		GOODS_PICTURE = gOODS_PICTURE;
	}
	public String getLOWESTPRICE() {
		return LOWESTPRICE;
	}
	public void setLOWESTPRICE(String lOWESTPRICE) {
		LOWESTPRICE = lOWESTPRICE;
	}
	public String getNO() {
		return NO;
	}
	public void setNO(String nO) {
		NO = nO;
	}
	public String getATTENTION_COUNT() {
		return ATTENTION_COUNT;
	}
	public void setATTENTION_COUNT(String aTTENTION_COUNT) {
		ATTENTION_COUNT = aTTENTION_COUNT;
	}
	/**
	 * Leaves every field null.
	 */
	public YtShopEnety() {
		super();
	}
	/**
	 * Leaves goodsStatus and rowCount out of the output.
	 */
	@Override
	public String toString() {
		return "YtShopEnety [SELL_PRICE=" + SELL_PRICE + ", NAME=" + NAME
				+ ", GOODS_PICTURE=" + GOODS_PICTURE + ", LOWESTPRICE="
				+ LOWESTPRICE + ", NO=" + NO + ", ATTENTION_COUNT="
				+ ATTENTION_COUNT + "]";
	}
	
	
}
