/*
 * Holds one shop's listing for a price comparison as plain strings: icon, city, two price strings,
 * id, third_domain, mall, currency_type and goods_state. No field is parsed or checked, and the
 * getters and setters only read and write package-private fields, so classes in the same package
 * can also reach them directly. The three constructors differ only in how many fields they fill,
 * and the no-argument one leaves every field null.
 */
package com.hh.DG11.modle;

/**
 * 购物店铺信息
 *
 */
public class YtBijiaStore {

	String storeicon;
	String city;
	String storeonePrice;
	String storetwoPrice;
	String id;
	String third_domain;
	String mall;
	String currency_type;
	String goods_state;
	
	public String getGoods_state() {
		return goods_state;
	}
	public void setGoods_state(String goods_state) {
		this.goods_state = goods_state;
	}
	
	/**
	 * Fills all nine fields, and is the only constructor that sets currency_type and goods_state
	 * at creation.
	 */
	public YtBijiaStore(String storeicon, String city, String storeonePrice,
			String storetwoPrice, String id, String third_domain, String mall,
			String currency_type, String goods_state) {
		super();
		this.storeicon = storeicon;
		this.city = city;
		this.storeonePrice = storeonePrice;
		this.storetwoPrice = storetwoPrice;
		this.id = id;
		this.third_domain = third_domain;
		this.mall = mall;
		this.currency_type = currency_type;
		this.goods_state = goods_state;
	}
	public String getCurrency_type() {
		return currency_type;
	}
	public void setCurrency_type(String currency_type) {
		this.currency_type = currency_type;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getThird_domain() {
		return third_domain;
	}
	public void setThird_domain(String third_domain) {
		this.third_domain = third_domain;
	}
	public String getMall() {
		return mall;
	}
	public void setMall(String mall) {
		this.mall = mall;
	}
	
	public String getStoreicon() {
		return storeicon;
	}
	public void setStoreicon(String storeicon) {
		this.storeicon = storeicon;
	}
	public String getStoreonePrice() {
		return storeonePrice;
	}
	public void setStoreonePrice(String storeonePrice) {
		this.storeonePrice = storeonePrice;
	}
	public String getStoretwoPrice() {
		return storetwoPrice;
	}
	public void setStoretwoPrice(String storetwoPrice) {
		this.storetwoPrice = storetwoPrice;
	}
	
	public YtBijiaStore() {
		super();
	}
	
	/**
	 * Fills seven fields and leaves currency_type and goods_state null until their setters are
	 * called. It has no explicit super(), which Java inserts anyway.
	 */
	public YtBijiaStore(String storeicon, String city, String storeonePrice,
			String storetwoPrice, String id, String third_domain, String mall) {
		
		this.storeicon = storeicon;
		this.city = city;
		this.storeonePrice = storeonePrice;
		this.storetwoPrice = storetwoPrice;
		this.id = id;
		this.third_domain = third_domain;
		this.mall = mall;
	}

	/**
	 * Prints the seven fields of the shorter constructor, so currency_type and goods_state never
	 * appear in the output.
	 */
	@Override
	public String toString() {
		return "YtBijiaStore [storeicon=" + storeicon + ", city=" + city
				+ ", storeonePrice=" + storeonePrice + ", storetwoPrice="
				+ storetwoPrice + ", id=" + id + ", third_domain="
				+ third_domain + ", mall=" + mall + "]";
	}
    
	
	
	
}
