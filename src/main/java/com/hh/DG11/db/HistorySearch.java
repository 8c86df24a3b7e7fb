/*
 * Entity for one HISTORY_SEARCH row: a nullable id that stays null until the row is inserted, and
 * the search text.
 */
package com.hh.DG11.db;

/**
 * 搜索历史（greenDAO实体，表 HISTORY_SEARCH）
 */
public class HistorySearch {

    private Long id;
    private String historySearch;

    public HistorySearch() {
    }

    /**
     * The DAO uses this constructor to build an entity from a cursor row; either argument may be
     * null.
     */
    public HistorySearch(Long id, String historySearch) {
        this.id = id;
        this.historySearch = historySearch;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistorySearch() {
        return this.historySearch;
    }

    public void setHistorySearch(String historySearch) {
        this.historySearch = historySearch;
    }
}
