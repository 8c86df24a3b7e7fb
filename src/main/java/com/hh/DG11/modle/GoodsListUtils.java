/*
 * Serializable holder for one goods-list filter, a category or a brand, kept as four plain
 * strings. Being Serializable lets an instance be put into an Intent or Bundle extra as a whole.
 */
package com.hh.DG11.modle;

import java.io.Serializable;

/**
 * 商品列表的筛选条件（分类或品牌）
 */
public class GoodsListUtils implements Serializable {
    private String key;
    private String name;
    private String type;
    private String valye;

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValye() {
        return valye;
    }

    public void setValye(String valye) {
        this.valye = valye;
    }
}
