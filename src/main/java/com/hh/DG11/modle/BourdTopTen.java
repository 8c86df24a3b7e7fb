/*
 * Holds the display data for one mall entry: its activity text, label, picture, English and
 * Chinese names, and a popularity marker with its own picture. Every value is a String, including
 * isPopular, so callers compare text rather than a boolean. The full constructor fills all seven
 * fields at once, and the setters change them one at a time.
 */
package com.hh.DG11.modle;

public class BourdTopTen {
	private String activeDescribe;  //活动描述英式
	
	private String mallLable;   //标签
	private String mallPic;    //商品图片情况
	private String mallEn;      //商城英文字母
	private String isPopular;   //是否热门
	private String mallName;    //商城中文字符
	private String popularPic;  //热门显示图片地址
	
	public String getActiveDescribe() {
		return activeDescribe;
	}
	public void setActiveDescribe(String activeDescribe) {
		this.activeDescribe = activeDescribe;
	}
	public String getMallLable() {
		return mallLable;
	}
	public void setMallLable(String mallLable) {
		this.mallLable = mallLable;
	}
	public String getMallPic() {
		return mallPic;
	}
	public void setMallPic(String mallPic) {
		this.mallPic = mallPic;
	}
	public String getMallEn() {
		return mallEn;
	}
	public void setMallEn(String mallEn) {
		this.mallEn = mallEn;
	}
	public String getIsPopular() {
		return isPopular;
	}
	public void setIsPopular(String isPopular) {
		this.isPopular = isPopular;
	}
	public String getMallName() {
		return mallName;
	}
	public void setMallName(String mallName) {
		this.mallName = mallName;
	}
	public String getPopularPic() {
		return popularPic;
	}
	public void setPopularPic(String popularPic) {
		this.popularPic = popularPic;
	}
	/**
	 * Parameters follow the field order above and are all String, so two swapped arguments still
	 * compile and silently put values into the wrong fields.
	 */
	public BourdTopTen(String activeDescribe, String mallLable, String mallPic, String mallEn, String isPopular, String mallName, String popularPic) {
		super();
		this.activeDescribe = activeDescribe;
		this.mallLable = mallLable;
		this.mallPic = mallPic;
		this.mallEn = mallEn;
		this.isPopular = isPopular;
		this.mallName = mallName;
		this.popularPic = popularPic;
	}
	/**
	 * Leaves all seven fields null until setters fill them.
	 */
	public BourdTopTen() {
		super();
	}
	
	
}
