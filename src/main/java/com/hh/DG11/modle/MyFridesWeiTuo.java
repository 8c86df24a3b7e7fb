/*
 * Holds an icon, a name and a userId as strings, plus a list of ShopList items and a boolean falg.
 * Because it implements Serializable, serializing one also serializes spList and every ShopList in
 * it, which works since ShopList is Serializable too.
 */
package com.hh.DG11.modle;

import java.io.Serializable;
import java.util.ArrayList;

/*查找好友的实体类*/
public class MyFridesWeiTuo implements Serializable {
	int type;
    String FridesIcon;
    String FridesName;
    /*委托实体类*/
    String userId;
    ArrayList<ShopList> spList;
    boolean falg;
    
	public MyFridesWeiTuo(String fridesIcon, String fridesName, String userId, ArrayList<ShopList> spList,
			boolean falg) {
		super();
		FridesIcon = fridesIcon;
		FridesName = fridesName;
		this.userId = userId;
		this.spList = spList;
		this.falg = falg;
	}
	public boolean isFalg() {
		return falg;
	}
	public void setFalg(boolean falg) {
		this.falg = falg;
	}

	/**
	 * Returns the stored list itself, so edits made through the returned reference change this
	 * object's contents.
	 */
	public ArrayList<ShopList> getSpList() {
		return spList;
	}
	public void setSpList(ArrayList<ShopList> spList) {
		this.spList = spList;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getFridesIcon() {
		return FridesIcon;
	}
	public void setFridesIcon(String fridesIcon) {
		FridesIcon = fridesIcon;
	}
	public String getFridesName() {
		return FridesName;
	}
	public void setFridesName(String fridesName) {
		FridesName = fridesName;
	}
	/**
	 * This form leaves userId and spList null and falg false.
	 */
	public MyFridesWeiTuo(String fridesIcon, String fridesName) {
		super();
		FridesIcon = fridesIcon;
		FridesName = fridesName;
	}
	@Override
	public String toString() {
		return "MyFridesWeiTuo [FridesIcon=" + FridesIcon + ", FridesName=" + FridesName + ", userId=" + userId
				+ ", spList=" + spList + "]";
	}

	public MyFridesWeiTuo() {
		super();
	}
    
}
