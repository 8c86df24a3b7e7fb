/*
 * Describes a related product by its Chinese and English names, currency, prices and sales state,
 * with one InnerMall for each mall offering it. The JSONObject constructor fills the names and
 * prices, then builds each InnerMall, which in turn builds its Price list. One call therefore
 * parses a three-level tree. A no-argument constructor and setters allow building an instance by
 * hand instead.
 */
package com.hh.DG11.secret.writereview.model;

import com.hh.DG11.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RelevancyGood {

	private String chineseName;
	private String englishName;
	private String currencyType;
	private String sellPrice;
	private String ratioPrice;
	// 销售状态
	private String salesState;
	/**
	 * Null rather than empty when the JSON has no innerMallList or an empty one, so callers must
	 * check before iterating.
	 */
	private ArrayList<InnerMall> innerMallList;

	public RelevancyGood() {
	}

	public String getChineseName() {
		return chineseName;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public String getEnglishName() {
		return englishName;
	}

	public ArrayList<InnerMall> getInnerMallList() {
		return innerMallList;
	}

	public String getRatioPrice() {
		return ratioPrice;
	}

	public String getSalesState() {
		return salesState;
	}

	public String getSellPrice() {
		return sellPrice;
	}

	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public void setInnerMallList(ArrayList<InnerMall> innerMallList) {
		this.innerMallList = innerMallList;
	}

	public void setRatioPrice(String ratioPrice) {
		this.ratioPrice = ratioPrice;
	}

	public void setSalesState(String salesState) {
		this.salesState = salesState;
	}

	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}

	@Override
	public String toString() {
		return "RelevancyGood{" +
				"chineseName='" + chineseName + '\'' +
				", englishName='" + englishName + '\'' +
				", currencyType='" + currencyType + '\'' +
				", sellPrice='" + sellPrice + '\'' +
				", ratioPrice='" + ratioPrice + '\'' +
				", salesState='" + salesState + '\'' +
				", innerMallList=" + innerMallList +
				'}';
	}

	public RelevancyGood(JSONObject obj) {
		// Only an exact empty string triggers the fallback below. A whitespace-only name is kept,
		// and a null result also skips it because "".equals(null) is false.
		chineseName = JSONUtils.jsonGetValue(obj, "chineseName");
		// fall back to the country name when no Chinese name is given
		if ("".equals(chineseName)) {
			chineseName = JSONUtils.jsonGetValue(obj, "country");
		}
		englishName = JSONUtils.jsonGetValue(obj, "englishName");
		currencyType = JSONUtils.jsonGetValue(obj, "currencyType");
		sellPrice = JSONUtils.jsonGetValue(obj, "sellPrice");
		ratioPrice = JSONUtils.jsonGetValue(obj, "ratioPrice");
		salesState = JSONUtils.jsonGetValue(obj, "salesState");
		JSONArray array = JSONUtils.jsonGetArray(obj, "innerMallList");
		// An empty array leaves innerMallList null, like a missing key. Each element is cast to
		// JSONObject below, so the array must hold objects.
		if (array != null && array.length() > 0) {
			innerMallList = new ArrayList<InnerMall>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = (JSONObject) array.opt(i);
				InnerMall mall = new InnerMall(object);
				innerMallList.add(mall);
			}
		}
	}

}
