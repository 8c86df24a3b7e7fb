/*
 * Holds an icon, a country, two price strings, an index, a currency type, a goods_state string and
 * a boolean flag, together with a list of YtBijiaStore items. Three constructors fill different
 * subsets of these, so which fields are null depends on which constructor built the object.
 */
package com.hh.DG11.modle;

import java.util.ArrayList;

public class YtBijia {
	
	String icon;
	String country;
	String onePrice;
	String twoPrice;
	String index;
	String currency_type;
	ArrayList<YtBijiaStore> ytBijiaStorList;
	/**
	 * Defaults to false; only the eight- and nine-argument constructors or setFlag change it.
	 */
	boolean flag;
	String goods_state;/*商品状态:1未删除 0 已删除*/
public String getGoods_state() {
		return goods_state;
	}
	/**
	 * Sets all nine fields. The list comes last here, after flag and goods_state, whereas the
	 * eight-argument form takes the list before flag.
	 */
	public YtBijia(String icon, String country, String onePrice, String twoPrice, String index, String currency_type,
			boolean flag, String goods_state, ArrayList<YtBijiaStore> ytBijiaStorList) {
		
		super();
		this.icon = icon;
		this.country = country;
		this.onePrice = onePrice;
		this.twoPrice = twoPrice;
		this.index = index;
		this.currency_type = currency_type;
		this.flag = flag;
		this.goods_state=goods_state;
		this.ytBijiaStorList = ytBijiaStorList;
	}
	public void  setGoods_state(String goods_state) {
		this.goods_state = goods_state;
	}
	/**
	 * Leaves goods_state null, so calling getGoods_state().equals("1") on an object built here
	 * throws NullPointerException, while "1".equals(getGoods_state()) returns false.
	 */
	public YtBijia(String icon, String country, String onePrice, String twoPrice, String index, String currency_type,ArrayList<YtBijiaStore> ytBijiaStorList,boolean flag) {
		super();
		this.icon = icon;
		this.country = country;
		this.onePrice = onePrice;
		this.twoPrice = twoPrice;
		this.index = index;
		this.currency_type = currency_type;
		this.ytBijiaStorList = ytBijiaStorList;
		this.flag=flag;
	}
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public String getCurrency_type() {
		return currency_type;
	}
	public void setCurrency_type(String currency_type) {
		this.currency_type = currency_type;
	}
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	/**
	 * Returns the stored list itself, not a copy.
	 */
	public ArrayList<YtBijiaStore> getYtBijiaStorList() {
		return ytBijiaStorList;
	}
	public void setYtBijiaStorList(ArrayList<YtBijiaStore> ytBijiaStorList) {
		this.ytBijiaStorList = ytBijiaStorList;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getOnePrice() {
		return onePrice;
	}
	public void setOnePrice(String onePrice) {
		this.onePrice = onePrice;
	}
	public String getTwoPrice() {
		return twoPrice;
	}
	public void setTwoPrice(String twoPrice) {
		this.twoPrice = twoPrice;
	}
	/**
	 * Sets only the icon, the country, the two prices and the list; index, currency_type and
	 * goods_state stay null and flag stays false.
	 */
	public YtBijia(String icon, String country, String onePrice, String twoPrice, ArrayList<YtBijiaStore> ytBijiaStorList) {
		super();
		this.icon = icon;
		this.country = country;
		this.onePrice = onePrice;
		this.twoPrice = twoPrice;
		this.ytBijiaStorList = ytBijiaStorList;
	}
	public YtBijia() {
		super();
	}
	/**
	 * The text leaves out flag and goods_state.
	 */
	@Override
	public String toString() {
		return "YtBijia [icon=" + icon + ", country=" + country + ", onePrice=" + onePrice + ", twoPrice=" + twoPrice
				+ ", index=" + index + ", currency_type=" + currency_type + ", ytBijiaStorList=" + ytBijiaStorList + "]";
	}

}
