/*
 * Holds one entry of a Tangram cell's itemData: display text and image, a link as goType/goValue
 * with businessId, a monitoring URL and a shareable flag. For a title row, HomeNewFragment parses
 * itemData into a list of these, takes the page title from the first entry and the link from the
 * second.
 */
package com.hh.DG11.home.model.ItemDataType;

/**
 * 描述：首页Tangram单元格itemData里的一项（轮播图、标签、标题共用）
 */
public class HomeItemTypeBean {

    private String title;
    private String text;
    private String image;
    private String goType;
    private String goValue;
    private String businessId;
    private String monitoringUrl;
    private boolean shareable;
    private int positionImage;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getGoType() {
        return goType;
    }

    public String getGoValue() {
        return goValue;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getMonitoringUrl() {
        return monitoringUrl;
    }

    public boolean isShareable() {
        return shareable;
    }

    public int getPositionImage() {
        return positionImage;
    }

    /**
     * positionImage is the only field with a setter, so it is the one value callers can assign
     * after parsing.
     */
    public void setPositionImage(int positionImage) {
        this.positionImage = positionImage;
    }
}
