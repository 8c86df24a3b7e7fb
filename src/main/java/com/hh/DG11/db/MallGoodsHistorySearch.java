/*
 * Entity for one MALL_GOODS_HISTORY_SEARCH row. The id is null until the DAO inserts the row and
 * writes back the assigned key; the second field holds the stored text.
 */
package com.hh.DG11.db;

/**
 * 搜索历史（greenDAO实体，表 MALL_GOODS_HISTORY_SEARCH）
 */
public class MallGoodsHistorySearch {

    private Long id;
    private String mallGoodsHistorySearch;

    public MallGoodsHistorySearch() {
    }

    /**
     * The DAO calls this when reading a cursor row, passing null for any NULL column.
     */
    public MallGoodsHistorySearch(Long id, String mallGoodsHistorySearch) {
        this.id = id;
        this.mallGoodsHistorySearch = mallGoodsHistorySearch;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMallGoodsHistorySearch() {
        return this.mallGoodsHistorySearch;
    }

    public void setMallGoodsHistorySearch(String mallGoodsHistorySearch) {
        this.mallGoodsHistorySearch = mallGoodsHistorySearch;
    }
}
