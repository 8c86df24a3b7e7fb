/*
 * Pairs one nameIndex string with the list of FridesDetil entries filed under it.
 */
package com.hh.DG11.modle;

import java.util.ArrayList;

public class MyFrides {
	private String nameIndex;   //朋友首字母
    /**
     * The constructor and setter store the caller's list itself, not a copy, so later changes to
     * that list show up here; the no-argument constructor leaves it null.
     */
    private ArrayList<FridesDetil> fridesList;
	public String getNameIndex() {
		return nameIndex;
	}
	public void setNameIndex(String nameIndex) {
		this.nameIndex = nameIndex;
	}
	@Override
	public String toString() {
		return "MyFrides [nameIndex=" + nameIndex + ", fridesList=" + fridesList + "]";
	}
	public MyFrides(String nameIndex, ArrayList<FridesDetil> fridesList) {
		super();
		this.nameIndex = nameIndex;
		this.fridesList = fridesList;
	}
	public ArrayList<FridesDetil> getFridesList() {
		return fridesList;
	}
	public void setFridesList(ArrayList<FridesDetil> fridesList) {
		this.fridesList = fridesList;
	}
	public MyFrides() {
		super();
	}
    
    
}
