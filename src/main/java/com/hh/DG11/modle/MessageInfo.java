/*
 * Plain holder for one chat message together with the sender's profile, filled field by field
 * through setters. Every field, including amount, age and the times, is kept as a String, so
 * nothing is parsed or validated here. Getters exist for content, headIcon and userName.
 */
package com.hh.DG11.modle;

/**
 * 消息内容与发送者信息
 */
public class MessageInfo {
    /**
     * Fields from content through messagemall describe the message itself. Flags such as isAccept
     * and isRead are strings, so callers compare text rather than booleans.
     */
    private String content;
    /**
     * Amount is stored as text, so any arithmetic needs the caller to parse it first.
     */
    private String amount;
    private String createTime;
    private String receiverId;
    private String msgId;
    private String sendTime;
    private String sendStatus;
    private String msgType;
    private String senderId;
    private String isAccept;
    private String isRead;
    private String messagemall;
    /**
     * Fields from headIcon through signature describe the sender's profile. They are set
     * independently of the message fields, so a half-filled object is possible.
     */
    private String headIcon;
    private String sex;
    private String footPrint;
    private String remark;
    private String userId;
    private String age;
    private String nameIndex;
    private String userName;
    private String signature;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMessagemall(String messagemall) {
        this.messagemall = messagemall;
    }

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
}
