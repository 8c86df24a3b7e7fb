/*
 * Serializable holder for a goods item's id, picture, mall id, name and type, filled only through
 * setters because it has no JSON constructor.
 */
package com.hh.DG11.secret.writereview.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class GlobeSunGoods implements Serializable{
	private String goodsId;
	private String goodsPicture;
	private String mallId;
	private String name;
	private String goodsType;
	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsPicture() {
		return goodsPicture;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public String getMallId() {
		return mallId;
	}

	public String getName() {
		return name;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsPicture(String goodsPicture) {
		this.goodsPicture = goodsPicture;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public void setMallId(String mallId) {
		this.mallId = mallId;
	}

	public void setName(String name) {
		this.name = name;
	}

	@NonNull
	@Override
	public String toString() {
		return "GlobeSunGoods{" +
				"goodsId='" + goodsId + '\'' +
				", goodsPicture='" + goodsPicture + '\'' +
				", mallId='" + mallId + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
