/*
 * Entity for one NEW_MY_CENTER_CACHE_DB row, holding a menu group's type, title, colour,
 * background picture and item list as a string. The DAO reads and writes only the six constructor
 * fields; menuList is an in-memory field the DAO never touches.
 */
package com.hh.DG11.db;

import com.hh.DG11.my.userinfo.model.NewMyCenterResponse;

import java.util.ArrayList;

/**
 * 个人中心菜单分组：服务器返回的一行，同时缓存在数据库中（greenDAO实体，表 NEW_MY_CENTER_CACHE_DB）。
 * menuList不入库，以JSON字符串menuListString保存。
 */
public class NewMyCenterCacheDB {

    private Long cacheId;
    /**
     * These four fields are public and also have accessors, so they can be changed either way; the
     * DAO goes through the accessors.
     */
    public String type;
    public String menuTitle;
    public String color;
    public String bgPic;
    private String menuListString;
    /**
     * This field is not in the constructor or the table, so a loaded entity has menuList null, and
     * edits to it are saved only if copied into menuListString.
     */
    public ArrayList<NewMyCenterResponse.MenuListDTO> menuList;

    public NewMyCenterCacheDB() {
    }

    public NewMyCenterCacheDB(Long cacheId, String type, String menuTitle, String color, String bgPic, String menuListString) {
        this.cacheId = cacheId;
        this.type = type;
        this.menuTitle = menuTitle;
        this.color = color;
        this.bgPic = bgPic;
        this.menuListString = menuListString;
    }

    public Long getCacheId() {
        return this.cacheId;
    }

    public void setCacheId(Long cacheId) {
        this.cacheId = cacheId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMenuTitle() {
        return this.menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgPic() {
        return this.bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public String getMenuListString() {
        return this.menuListString;
    }

    public void setMenuListString(String menuListString) {
        this.menuListString = menuListString;
    }
}
