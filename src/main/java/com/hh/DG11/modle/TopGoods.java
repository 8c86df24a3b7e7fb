/*
 * Holds one goods entry for display: picture, mallEn, activity label, goods number and name, all
 * as package-private strings. The five-argument constructor sets them in field order, and the
 * no-argument one leaves them null for the setters.
 */
package com.hh.DG11.modle;

public class TopGoods {
  String goodsPic;
  String mallEn;
  String activitiesLabel;
  String goodsNo;
  String goodsName;
  
public String getGoodsPic() {
	return goodsPic;
}
public void setGoodsPic(String goodsPic) {
	this.goodsPic = goodsPic;
}
public String getMallEn() {
	return mallEn;
}
public void setMallEn(String mallEn) {
	this.mallEn = mallEn;
}
public String getActivitiesLabel() {
	return activitiesLabel;
}
public void setActivitiesLabel(String activitiesLabel) {
	this.activitiesLabel = activitiesLabel;
}
public String getGoodsNo() {
	return goodsNo;
}
public void setGoodsNo(String goodsNo) {
	this.goodsNo = goodsNo;
}
public String getGoodsName() {
	return goodsName;
}
public void setGoodsName(String goodsName) {
	this.goodsName = goodsName;
}


/**
 * All five parameters are String, so arguments passed in the wrong order compile and go into the
 * wrong fields; goodsNo could, for example, end up in activitiesLabel.
 */
public TopGoods(String goodsPic, String mallEn, String activitiesLabel, String goodsNo, String goodsName) {
	super();
	this.goodsPic = goodsPic;
	this.mallEn = mallEn;
	this.activitiesLabel = activitiesLabel;
	this.goodsNo = goodsNo;
	this.goodsName = goodsName;
}
public TopGoods() {
	super();
}
@Override
public String toString() {
	return "TopGoods [goodsPic=" + goodsPic + ", mallEn=" + mallEn + ", activitiesLabel=" + activitiesLabel
			+ ", goodsNo=" + goodsNo + ", goodsName=" + goodsName + "]";
}
  
}
