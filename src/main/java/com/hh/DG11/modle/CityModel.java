/*
 * Carries a city's name, its fdid and an English name as plain strings, built by one of three
 * constructors.
 */
package com.hh.DG11.modle;

public class CityModel {
	
	private String name;
	private String fdid;
	private String englistName;
	
	
	public String getEnglistName() {
		return englistName;
	}
	public void setEnglistName(String englistName) {
		this.englistName = englistName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFdid() {
		return fdid;
	}
	public void setFdid(String fdid) {
		this.fdid = fdid;
	}
	/**
	 * Leaves englistName null; use the three-argument form or setEnglistName when the English name
	 * is needed.
	 */
	public CityModel(String name, String fdid) {
		super();
		this.name = name;
		this.fdid = fdid;
	}
	@Override
	public String toString() {
		return "CityModel [name=" + name + ", fdid=" + fdid + "]";
	}
	
	
	
	public CityModel(String name, String fdid, String englistName) {
		super();
		this.name = name;
		this.fdid = fdid;
		this.englistName = englistName;
	}
	public CityModel() {
		super();
	}
	
		
	
}
