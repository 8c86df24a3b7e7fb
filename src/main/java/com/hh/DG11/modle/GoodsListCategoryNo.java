/*
 * Serializable triple of strings key, value and naem, with the same fields and methods as
 * GoodsListBrandNo; because the two types are distinct, code typed for one will not accept the
 * other.
 */
package com.hh.DG11.modle;

import java.io.Serializable;

public class GoodsListCategoryNo implements Serializable{
	private String key;
	private String value;
	private String naem;
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getNaem() {
		return naem;
	}
	public void setNaem(String naem) {
		this.naem = naem;
	}
	public GoodsListCategoryNo(String key, String value, String naem) {
		super();
		this.key = key;
		this.value = value;
		this.naem = naem;
	}
	/**
	 * Leaves all three fields null until setters fill them.
	 */
	public GoodsListCategoryNo(){
		
	}
	@Override
	public String toString() {
		return "GoodsListType [key=" + key + ", value=" + value + ", naem=" + naem + "]";
	}
	
	
	

}
