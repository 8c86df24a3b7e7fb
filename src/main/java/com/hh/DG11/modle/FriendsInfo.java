/*
 * Plain holder for a friend entry shown with a system message: profile fields plus the message
 * content, its id, and its accept and read states. Every value, including the states, is a String
 * with no default, so callers compare text and any field never assigned stays null.
 */
package com.hh.DG11.modle;

/**
 * 系统消息中的好友信息与消息状态
 */
public class FriendsInfo {
    private String headIcon;
    private String sex;
    private String footPrint;
    private String remark;
    private String userId;
    private String age;
    private String nameIndex;
    private String userName;
    private String signature;
    private String content;
    /**
     * isAccept and isRead carry whatever text they are given; nothing here limits them to a fixed
     * set of values.
     */
    private String isAccept;
    private String isRead;
    /**
     * msgId is the only message identifier kept here, and its presence is not checked.
     */
    private String msgId;

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setFootPrint(String footPrint) {
        this.footPrint = footPrint;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
