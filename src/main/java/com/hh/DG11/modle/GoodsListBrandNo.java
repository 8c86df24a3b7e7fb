/*
 * Serializable triple of strings key, value and naem, set together by the three-argument
 * constructor or one at a time by setters.
 */
package com.hh.DG11.modle;

import java.io.Serializable;

public class GoodsListBrandNo implements Serializable{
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
	public GoodsListBrandNo(String key, String value, String naem) {
		super();
		this.key = key;
		this.value = value;
		this.naem = naem;
	}
	/**
	 * Leaves all three fields null; a caller filling them through setters must set each one it
	 * later reads.
	 */
	public GoodsListBrandNo(){
		
	}
	@Override
	public String toString() {
		return "GoodsListType [key=" + key + ", value=" + value + ", naem=" + naem + "]";
	}
	
	
	

}
