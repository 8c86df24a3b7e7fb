/*
 * Holds one contact entry parsed from JSON and serves as a row of the indexed contact list.
 * setModler fills every field from a JSONObject through JSONUtils. nameIndex survives only for the
 * entry at position 0 of its group, and every later entry gets "-1", which MyLinkAdapter reads to
 * show a section header only above each group's first row. As a SectionIndexable it reports
 * nameIndex as its section name and -1 as its index.
 */
package com.hh.DG11.utils.contentresolver;

import com.hh.DG11.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class Link implements SectionIndexable, Serializable {
    private String id;
    private String nickName;
    private String remarkName;
    private String headicon;
    /**
     * Section key from the JSON for a group's first entry and "-1" for every later one;
     * MyLinkAdapter hides the header when it sees "-1".
     */
    private String nameIndex;
    private String address;
    private int fansCount;
    private String mobile;
    /**
     * MyLinkAdapter compares this with "noconcern" to choose which of its two follow buttons to
     * show.
     */
    private String attentionType;

    @Override
    public String indexName() {
        return nameIndex;
    }

    @Override
    public int index() {
        // Fixed at -1, so callers get no position from this item.
        return -1;
    }

    public String getAddress() {
        return address;
    }

    public String getAttentionType() {
        return attentionType;
    }

    public int getFansCount() {

        return fansCount;
    }

    public String getHeadicon() {
        return headicon;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNameIndex() {

        return nameIndex;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttentionType(String attentionType) {
        this.attentionType = attentionType;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Any exception from JSONUtils is caught and printed, so fields set before the failing key
     * keep their new values and later ones stay as they were. For example, position 0 with
     * nameIndex "B" stores "B", while position 2 stores "-1" whatever the JSON says.
     */
    public void setModler(JSONObject json, int position) {
        try {

            this.setId(JSONUtils.jsonGetValue(json, "id"));
            this.setNickName(JSONUtils.jsonGetValue(json, "nickName"));
            this.setRemarkName(JSONUtils.jsonGetValue(json, "remarkName"));
            this.setHeadicon(JSONUtils.jsonGetValue(json, "headicon"));
            this.setAddress(JSONUtils.jsonGetValue(json, "address"));
            this.setFansCount(JSONUtils.jsonGetInt(json, "fansCount"));
            this.setMobile(JSONUtils.jsonGetValue(json, "mobile"));
            this.setAttentionType(JSONUtils.jsonGetValue(json, "attentionType"));
            if (position == 0) {
                this.setNameIndex(JSONUtils.jsonGetValue(json,
                        "nameIndex"));
            } else {
                this.setNameIndex("-1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    @Override
    public String toString() {
        return "Link{" +
                "id='" + id + '\'' +
                ", nickName='" + nickName + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", headicon='" + headicon + '\'' +
                ", nameIndex='" + nameIndex + '\'' +
                ", address='" + address + '\'' +
                ", fansCount=" + fansCount +
                ", mobile='" + mobile + '\'' +
                ", attentionType='" + attentionType + '\'' +
                '}';
    }
}
