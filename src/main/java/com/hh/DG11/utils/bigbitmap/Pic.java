/*
 * Holds one image's URL, width and height. A Pic can be built empty, from explicit values, from a
 * JSON object with the keys "picUrl", "picW" and "picH", or from a Parcel. It is both Serializable
 * and Parcelable, so lists of it can travel as intent extras.
 */
package com.hh.DG11.utils.bigbitmap;

import android.os.Parcel;
import android.os.Parcelable;

import com.hh.DG11.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class Pic implements Serializable,Parcelable {
	private String picUrl;
	private int picW;
	private int picH;
	public Pic() {
		super();
	}
	
	public Pic(String picUrl, int picW, int picH) {
		super();
		this.picUrl = picUrl;
		this.picW = picW;
		this.picH = picH;
	}

	public int getPicH() {
		return picH;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public int getPicW() {
		return picW;
	}
	public void setModle(final JSONObject json) {
		this.picUrl = JSONUtils.jsonGetValue(json, "picUrl");
		this.picW = JSONUtils.jsonGetInt(json, "picW");
		this.picH = JSONUtils.jsonGetInt(json, "picH");

	}
	public void setPicH(int picH) {
		this.picH = picH;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setPicW(int picW) {
		this.picW = picW;
	}

	/**
	 * A null JSON object leaves the defaults: null URL, zero width and height.
	 */
	public Pic(JSONObject json) {
		super();
		if (json == null) {
			return;
		}
		setModle(json);
	}

	@Override
	public String toString() {
		return "Pic [picUrl=" + picUrl + ", picW=" + picW + ", picH=" + picH
				+ "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in the same order the Parcel constructor reads them: URL, width,
		// height.
		dest.writeString(this.picUrl);
		dest.writeInt(this.picW);
		dest.writeInt(this.picH);
	}

	protected Pic(Parcel in) {
		this.picUrl = in.readString();
		this.picW = in.readInt();
		this.picH = in.readInt();
	}

	public static final Creator<Pic> CREATOR = new Creator<Pic>() {
		@Override
		public Pic createFromParcel(Parcel source) {
			return new Pic(source);
		}

		@Override
		public Pic[] newArray(int size) {
			return new Pic[size];
		}
	};
}
