/*
 * Holds a brand's number, index string, name, picture URL, Chinese name and a showField string.
 * Only the six-argument constructor and the setters fill them; the no-argument constructor leaves
 * all six null.
 */
package com.hh.DG11.modle;

public class YtAbcdScort {
	String brandNo;
	/**
	 * brandIndex is a String, so sorting by it orders by character code: "B" comes before "a", and
	 * "10" comes before "9".
	 */
	String brandIndex;
	String brandName;
	String brandPicUrl;
	String chineseName;
	String showField;
	/**
	 * Takes the six values in field order; since all are String, a swapped pair such as brandName
	 * and chineseName still compiles.
	 */
	public YtAbcdScort(String brandNo, String brandIndex, String brandName, String brandPicUrl, String chineseName,String showField) {
		super();
		this.brandNo = brandNo;
		this.brandIndex = brandIndex;
		this.brandName = brandName;
		this.brandPicUrl = brandPicUrl;
		this.chineseName = chineseName;
		this.showField=showField;
	}
	public String getShowField() {
		return showField;
	}
	public void setShowField(String showField) {
		this.showField = showField;
	}
	public String getChineseName() {
		return chineseName;
	}
	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}
	public String getBrandNo() {
		return brandNo;
	}
	public void setBrandNo(String brandNo) {
		this.brandNo = brandNo;
	}
	public String getBrandIndex() {
		return brandIndex;
	}
	public void setBrandIndex(String brandIndex) {
		this.brandIndex = brandIndex;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getBrandPicUrl() {
		return brandPicUrl;
	}
	public void setBrandPicUrl(String brandPicUrl) {
		this.brandPicUrl = brandPicUrl;
	}
	public YtAbcdScort() {
		super();
	}
	/**
	 * The text leaves out chineseName and showField.
	 */
	@Override
	public String toString() {
		return "YtAbcdScort [brandNo=" + brandNo + ", brandIndex=" + brandIndex + ", brandName=" + brandName + ", brandPicUrl=" + brandPicUrl + "]";
	}

}
