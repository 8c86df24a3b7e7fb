/*
 * Represents one comment on a goods item, with its author and, for a reply, the name and comment
 * id of the person replied to. It is filled either by setters or in one pass by the JSONObject
 * constructor, which reads each key under the same name as its field. Fields are public as well as
 * exposed through getters and setters. commentState is the only numeric field.
 */
package com.hh.DG11.secret.writereview.model;

import com.hh.DG11.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class GoodsComment implements Serializable {
	public String id;
	public String goodsId;
	public String mallId;
	public String comment;
	public String memberId;
	public String memberName;
	public String memberIcon;
	public String commentTime;
	/**
	 * Read with the integer lookup; nothing here gives meaning to particular values.
	 */
	public int commentState;
	// 被回复人姓名
	public String replayedName;
	// 被回复人提交的评论ID
	public String replayedId;

	public GoodsComment() {
	}

	public String getComment() {
		return comment;
	}

	public int getCommentState() {
		return commentState;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getId() {
		return id;
	}

	public String getMallId() {
		return mallId;
	}

	public String getMemberIcon() {
		return memberIcon;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getReplayedId() {
		return replayedId;
	}

	public String getReplayedName() {
		return replayedName;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentState(int commentState) {
		this.commentState = commentState;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMallId(String mallId) {
		this.mallId = mallId;
	}

	public void setMemberIcon(String memberIcon) {
		this.memberIcon = memberIcon;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setReplayedId(String replayedId) {
		this.replayedId = replayedId;
	}

	public void setReplayedName(String replayedName) {
		this.replayedName = replayedName;
	}

	@Override
	public String toString() {
		// Values are printed unquoted, so a null field and the text "null" look the same in the
		// output.
		return "GoodsComment [id=" + id + ", goodsId=" + goodsId + ", mallId="
				+ mallId + ", comment=" + comment + ", memberId=" + memberId
				+ ", memberName=" + memberName + ", memberIcon=" + memberIcon
				+ ", commentTime=" + commentTime + ", commentState="
				+ commentState + ", replayedName=" + replayedName
				+ ", replayedId=" + replayedId + "]";
	}

	/**
	 * No field is checked or defaulted here; each value is stored exactly as JSONUtils returns it,
	 * including replayedName and replayedId when the comment is not a reply.
	 */
	public GoodsComment(JSONObject obj) {
		id = JSONUtils.jsonGetValue(obj, "id");
		goodsId = JSONUtils.jsonGetValue(obj, "goodsId");
		mallId = JSONUtils.jsonGetValue(obj, "mallId");
		comment = JSONUtils.jsonGetValue(obj, "comment");
		memberId = JSONUtils.jsonGetValue(obj, "memberId");
		memberName = JSONUtils.jsonGetValue(obj, "memberName");
		memberIcon = JSONUtils.jsonGetValue(obj, "memberIcon");
		commentTime = JSONUtils.jsonGetValue(obj, "commentTime");
		commentState = JSONUtils.jsonGetInt(obj, "commentState");
		replayedName = JSONUtils.jsonGetValue(obj, "replayedName");
		replayedId = JSONUtils.jsonGetValue(obj, "replayedId");
	}


}
