/*
 * Entity for a MALL_HISTORY_SEARCH row, holding a nullable id that is set by the DAO after an
 * insert, and the text kept in the row.
 */
package com.hh.DG11.db;

/**
 * 搜索历史（greenDAO实体，表 MALL_HISTORY_SEARCH）
 */
public class MallHistorySearch {

    private Long id;
    private String mallHistorySearch;

    public MallHistorySearch() {
    }

    /**
     * The read path calls this with values taken straight from a cursor; NULL columns arrive as
     * null.
     */
    public MallHistorySearch(Long id, String mallHistorySearch) {
        this.id = id;
        this.mallHistorySearch = mallHistorySearch;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMallHistorySearch() {
        return this.mallHistorySearch;
    }

    public void setMallHistorySearch(String mallHistorySearch) {
        this.mallHistorySearch = mallHistorySearch;
    }
}
