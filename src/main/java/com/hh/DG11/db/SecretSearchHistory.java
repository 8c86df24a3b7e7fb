/*
 * Entity for one SECRET_SEARCH_HISTORY row, with a nullable id that the DAO fills on insert and
 * the text stored in that row.
 */
package com.hh.DG11.db;

/**
 * 搜索历史（greenDAO实体，表 SECRET_SEARCH_HISTORY）
 */
public class SecretSearchHistory {

    private Long id;
    private String secretSearchHistory;

    public SecretSearchHistory() {
    }

    /**
     * The DAO's readEntity creates entities through this constructor, and either value may be
     * null.
     */
    public SecretSearchHistory(Long id, String secretSearchHistory) {
        this.id = id;
        this.secretSearchHistory = secretSearchHistory;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSecretSearchHistory() {
        return this.secretSearchHistory;
    }

    public void setSecretSearchHistory(String secretSearchHistory) {
        this.secretSearchHistory = secretSearchHistory;
    }
}
