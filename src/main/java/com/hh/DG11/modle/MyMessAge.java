/*
 * Bundles three lists, of GoodsInfo, MessageInfo and FriendsInfo items, with a hasNext flag. The
 * constructors store the lists passed in without copying. The two-list constructor leaves
 * friendsInfoList null, and every constructor leaves hasNext false, so a caller paging through
 * results must set hasNext itself.
 */
package com.hh.DG11.modle;

import java.util.ArrayList;

public class MyMessAge {
	/**
	 * No constructor sets this; assign it through setHasNext after building the object.
	 */
	private boolean hasNext;
 private ArrayList<GoodsInfo> goodsInfoList;
 private ArrayList<MessageInfo> messageInfoList;
 private ArrayList<FriendsInfo> friendsInfoList;
 
 public boolean isHasNext() {
	return hasNext;
}
public void setHasNext(boolean hasNext) {
	this.hasNext = hasNext;
}

public MyMessAge(ArrayList<GoodsInfo> goodsInfoList, ArrayList<MessageInfo> messageInfoList,
		ArrayList<FriendsInfo> friendsInfoList) {
	super();
	this.goodsInfoList = goodsInfoList;
	this.messageInfoList = messageInfoList;
	this.friendsInfoList = friendsInfoList;
}
public ArrayList<FriendsInfo> getFriendsInfoList() {
	return friendsInfoList;
}
public void setFriendsInfoList(ArrayList<FriendsInfo> friendsInfoList) {
	this.friendsInfoList = friendsInfoList;
}
public ArrayList<GoodsInfo> getGoodsInfoList() {
	return goodsInfoList;
}
public void setGoodsInfoList(ArrayList<GoodsInfo> goodsInfoList) {
	this.goodsInfoList = goodsInfoList;
}
public ArrayList<MessageInfo> getMessageInfoList() {
	return messageInfoList;
}
public void setMessageInfoList(ArrayList<MessageInfo> messageInfoList) {
	this.messageInfoList = messageInfoList;
}
public MyMessAge(ArrayList<GoodsInfo> goodsInfoList, ArrayList<MessageInfo> messageInfoList) {
	super();
	this.goodsInfoList = goodsInfoList;
	this.messageInfoList = messageInfoList;
}
public MyMessAge() {
	super();
}
/**
 * The text covers only the goods and message lists, leaving out friendsInfoList and hasNext.
 */
@Override
public String toString() {
	return "MyMessAge [goodsInfoList=" + goodsInfoList + ", messageInfoList=" + messageInfoList + "]";
}
 
 
}
