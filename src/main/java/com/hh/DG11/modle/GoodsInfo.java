/*
 * Plain holder for the goods in a shopping-request message: goods number, picture, name, mall,
 * amount, the message id, the sender and receiver ids, and the accept state. All values are
 * Strings and stay null until set.
 */
package com.hh.DG11.modle;

/**
 * 购物请求消息中的商品信息
 */
public class GoodsInfo {
    private String goodsNo;
    private String goodsPic;
    private String goodsName;
    private String goodsmall;
    /**
     * amount is text, so callers must parse it before any arithmetic, and a non-numeric value is
     * not rejected here.
     */
    private String amount;
    private String msgId;
    private String receiverId;
    private String senderId;
    /**
     * Like the isAccept field in FriendsInfo, this is a free-form String with no default.
     */
    private String isAccept;

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsmall(String goodsmall) {
        this.goodsmall = goodsmall;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }
}
