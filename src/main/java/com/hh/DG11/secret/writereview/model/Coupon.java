/*
 * Describes one coupon offered by a mall, with its value, validity window, source, group flag and
 * whether the user has received it. There are two JSON readers. The JSONObject constructor reads
 * the full listing shape. setModle updates an existing instance from a shorter shape that carries
 * only the id, the value and the received flag. Fields are public and also have getters and
 * setters, and both routes read and write the same storage.
 */
package com.hh.DG11.secret.writereview.model;

import com.hh.DG11.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class Coupon implements Serializable {
	public String couponId; //优惠券id
	public String trialObjectValue; //优惠券值
	public boolean haveReceived; //是否领取
	public String advertisementPicUrl; //商场图片
	public String mallId; //商场Id
	public String mallName; //商场名称
	public String countryName; //国家名字
	public String countryId; //国家ID
	public String typeValue; //类型
	public int couponSource; //来源
	public String couponName; //优惠券名字
	/**
	 * Start and end times are stored as the strings received; nothing here parses or compares
	 * them.
	 */
	public String startTime; //开始时间
	public String endTime; //结束时间
	/**
	 * isGroup is an int rather than a boolean; it is read with the integer lookup and printed as a
	 * number.
	 */
	public int isGroup;
	public Coupon() {
	}
	public String getAdvertisementPicUrl() {
		return advertisementPicUrl;
	}
	public String getCountryId() {
		return countryId;
	}
	public String getCountryName() {
		return countryName;
	}
	public String getCouponId() {
		return couponId;
	}
	public String getCouponName() {
		return couponName;
	}
	public int getCouponSource() {
		return couponSource;
	}
	public String getEndTime() {
		return endTime;
	}
	public int getIsGroup() {
		return isGroup;
	}
	public String getMallId() {
		return mallId;
	}
	public String getMallName() {
		return mallName;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTrialObjectValue() {
		return trialObjectValue;
	}
	public String getTypeValue() {
		return typeValue;
	}
	public boolean isHaveReceived() {
		return haveReceived;
	}
	public void setAdvertisementPicUrl(String advertisementPicUrl) {
		this.advertisementPicUrl = advertisementPicUrl;
	}
	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public void setCouponSource(int couponSource) {
		this.couponSource = couponSource;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setHaveReceived(boolean haveReceived) {
		this.haveReceived = haveReceived;
	}
	public void setIsGroup(int isGroup) {
		this.isGroup = isGroup;
	}
	public void setMallId(String mallId) {
		this.mallId = mallId;
	}
	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	/**
	 * Overwrites only couponId, trialObjectValue and haveReceived and leaves every other field as
	 * it was, so it can refresh a coupon built earlier. The id is read from key "id" here but from
	 * "couponId" in the JSON constructor. A payload that uses the other key leaves couponId
	 * holding whatever the lookup returns for a missing key.
	 */
	public void setModle(JSONObject jsonObject) {
		couponId = JSONUtils.jsonGetValue(jsonObject, "id");
		trialObjectValue = JSONUtils.jsonGetValue(jsonObject, "trialObjectValue");
		haveReceived = JSONUtils.jsonGetBoolean(jsonObject, "haveReceived");
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTrialObjectValue(String trialObjectValue) {
		this.trialObjectValue = trialObjectValue;
	}
	public void setTypeValue(String typeValue) {
		this.typeValue = typeValue;
	}
	@Override
	public String toString() {
		return "Coupon{" +
				"couponId='" + couponId + '\'' +
				", trialObjectValue='" + trialObjectValue + '\'' +
				", haveReceived=" + haveReceived +
				", advertisementPicUrl='" + advertisementPicUrl + '\'' +
				", mallId='" + mallId + '\'' +
				", mallName='" + mallName + '\'' +
				", countryName='" + countryName + '\'' +
				", countryId='" + countryId + '\'' +
				", typeValue='" + typeValue + '\'' +
				", couponSource=" + couponSource +
				", couponName='" + couponName + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", isGroup=" + isGroup +
				'}';
	}
	/**
	 * Reads thirteen fields but not haveReceived, which stays false until setModle or
	 * setHaveReceived sets it. For example, a listing payload with "haveReceived": true still
	 * yields false here.
	 */
	public Coupon(JSONObject obj) {
		couponId = JSONUtils.jsonGetValue(obj, "couponId");
		advertisementPicUrl = JSONUtils.jsonGetValue(obj, "advertisementPicUrl");
		mallId = JSONUtils.jsonGetValue(obj, "mallId");
		mallName = JSONUtils.jsonGetValue(obj, "mallName");
		countryName = JSONUtils.jsonGetValue(obj, "countryName");
		countryId = JSONUtils.jsonGetValue(obj, "countryId");
		trialObjectValue = JSONUtils.jsonGetValue(obj, "trialObjectValue");
		typeValue = JSONUtils.jsonGetValue(obj, "typeValue");
		couponName = JSONUtils.jsonGetValue(obj, "couponName");
		startTime = JSONUtils.jsonGetValue(obj, "startTime");
		couponSource = JSONUtils.jsonGetInt(obj, "couponSource");
		isGroup = JSONUtils.jsonGetInt(obj, "isGroup");
		endTime = JSONUtils.jsonGetValue(obj, "endTime");
	}
}
