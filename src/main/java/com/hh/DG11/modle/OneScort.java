/*
 * Holds one top-level goods category: its number, display name and picture URL. Each is a String
 * with a plain getter and setter and no checks, so null values pass through unchanged.
 */
package com.hh.DG11.modle;

/**
 * 商品一级分类
 */
public class OneScort {
    private String categoryNo;
    private String categoryName;
    private String categoryPicUrl;

    public String getCategoryNo() {
        return categoryNo;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryPicUrl() {
        return categoryPicUrl;
    }

    public void setCategoryPicUrl(String categoryPicUrl) {
        this.categoryPicUrl = categoryPicUrl;
    }
}
