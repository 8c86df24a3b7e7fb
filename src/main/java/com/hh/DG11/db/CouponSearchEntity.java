package com.hh.DG11.db;

/**
 * 搜索历史（greenDAO实体，表 COUPON_SEARCH_ENTITY）
 */
public class CouponSearchEntity {

    private Long id;
    private String hotSearchkey;

    public CouponSearchEntity() {
    }

    public CouponSearchEntity(Long id, String hotSearchkey) {
        this.id = id;
        this.hotSearchkey = hotSearchkey;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHotSearchkey() {
        return this.hotSearchkey;
    }

    public void setHotSearchkey(String hotSearchkey) {
        this.hotSearchkey = hotSearchkey;
    }
}
