/*
 * Holds text fields, an id, a goods link with its title, selected images both as strings and as
 * byte arrays, linked GlobeSunGoods items, labels and UpLoadImageBean records. There is no JSON
 * parsing; every field is set and read through plain accessors. The list getters return the stored
 * lists themselves, so edits through them change this object. Java serialization of an instance
 * also needs every element in its lists to be serializable.
 */
package com.hh.DG11.secret.writereview.model;

import com.hh.DG11.secret.topic.bean.UpLoadImageBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SendSingle implements Serializable {
	private String centen;
	private String titleName;
	private String subName;
	private String id;
	private String goodLink;
	private String goodLinkTitle;
	private ArrayList<String> selectBmp;
	/**
	 * Kept alongside selectBmp, but nothing here keeps the two lists the same length or in the
	 * same order.
	 */
	private ArrayList<byte[]> selectBmpbyte;
	private ArrayList<GlobeSunGoods> goodsList;
	private ArrayList<String> lableArray;
	private ArrayList<UpLoadImageBean> upLoadImageBeansList;
	public String getCenten() {
		return centen;
	}

	public String getGoodLink() {
		return goodLink;
	}

	public String getGoodLinkTitle() {
		return goodLinkTitle;
	}

	public ArrayList<GlobeSunGoods> getGoodsList() {
		return goodsList;
	}

	public String getId() {
		return id;
	}

	public ArrayList<String> getLableArray() {
		return lableArray;
	}

	public ArrayList<String> getSelectBmp() {
		return selectBmp;
	}

	public ArrayList<byte[]> getSelectBmpbyte() {
		return selectBmpbyte;
	}

	public String getSubName() {
		return subName;
	}

	public String getTitleName() {
		return titleName;
	}
	public ArrayList<UpLoadImageBean> getUpLoadImageBeansList() {
		return upLoadImageBeansList;
	}
	public void setCenten(String centen) {
		this.centen = centen;
	}
	public void setGoodLink(String goodLink) {
		this.goodLink = goodLink;
	}

	public void setGoodLinkTitle(String goodLinkTitle) {
		this.goodLinkTitle = goodLinkTitle;
	}

	public void setGoodsList(ArrayList<GlobeSunGoods> goodsList) {
		this.goodsList = goodsList;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLableArray(ArrayList<String> lableArray) {
		this.lableArray = lableArray;
	}

	public void setSelectBmp(ArrayList<String> selectBmp) {
		this.selectBmp = selectBmp;
	}

	public void setSelectBmpbyte(ArrayList<byte[]> selectBmpbyte) {
		this.selectBmpbyte = selectBmpbyte;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public void setUpLoadImageBeansList(ArrayList<UpLoadImageBean> upLoadImageBeansList) {
		this.upLoadImageBeansList = upLoadImageBeansList;
	}

	@Override
	public String toString() {
		// Prints only centen, subName, selectBmp, goodsList, lableArray, goodLink and
		// goodLinkTitle; titleName, id, the byte arrays and the upload beans do not appear.
		return "SendSingle [centen=" + centen + ", subName=" + subName
				+ ", selectBmp=" + selectBmp + ", goodsList=" + goodsList
				+ ", lableArray=" + lableArray + ", goodLink=" + goodLink
				+ ", goodLinkTitle=" + goodLinkTitle + "]";
	}
}
