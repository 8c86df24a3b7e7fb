/*
 * Holds one review entry for a product in a mall, filled either field by field through the setters
 * or in one pass by the JSONObject constructor. The JSON constructor maps each key to the field of
 * the same name. It uses the utility's integer lookup for the two counts and its string lookup for
 * everything else. The no-argument constructor leaves every string null and both counts zero until
 * setters run.
 */
package com.hh.DG11.secret.writereview.model;

import com.hh.DG11.utils.JSONUtils;

import org.json.JSONObject;

public class AddWord {
    private String id;
    // 商品SPU_ID
    private String spuId;
    // 商城ID
    private String mallId;
    // 用户Id
    private String memberId;
    // 点赞数
    private int praiseCount;
    // 呼声数
    private int outcryCount;
    // 状态
    private String status;
    // 国家名称
    private String countryName;
    // 评论
    private String text;
    // 用户头像
    private String headicon;
    // 标签
    private String type;

    /**
     * Leaves all references null and both counts at zero, so code that reads getters before
     * setting fields must cope with null.
     */
    public AddWord() {
    }

    public String getCountryName() {
        return countryName;
    }

    public String getHeadicon() {
        return headicon;
    }

    public String getId() {
        return id;
    }

    public String getMallId() {
        return mallId;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes, so a null prints as 'null' and an empty string as
        // ''; the two counts print bare.
        return "AddWord{" +
                "id='" + id + '\'' +
                ", spuId='" + spuId + '\'' +
                ", mallId='" + mallId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", praiseCount=" + praiseCount +
                ", outcryCount=" + outcryCount +
                ", status='" + status + '\'' +
                ", countryName='" + countryName + '\'' +
                ", text='" + text + '\'' +
                ", headicon='" + headicon + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * This is the only path that fills outcryCount, so instances built here can carry a value the
     * setter path cannot set. Missing keys are not checked here; each field gets whatever
     * JSONUtils returns.
     */
    public AddWord(JSONObject obj) {
        id = JSONUtils.jsonGetValue(obj, "id");
        spuId = JSONUtils.jsonGetValue(obj, "spuId");
        mallId = JSONUtils.jsonGetValue(obj, "mallId");
        memberId = JSONUtils.jsonGetValue(obj, "memberId");
        praiseCount = JSONUtils.jsonGetInt(obj, "praiseCount");
        outcryCount = JSONUtils.jsonGetInt(obj, "outcryCount");
        status = JSONUtils.jsonGetValue(obj, "status");
        countryName = JSONUtils.jsonGetValue(obj, "countryName");
        text = JSONUtils.jsonGetValue(obj, "text");
        headicon = JSONUtils.jsonGetValue(obj, "headicon");
        type = JSONUtils.jsonGetValue(obj, "type");
    }
}
