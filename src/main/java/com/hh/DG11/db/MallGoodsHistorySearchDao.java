/*
 * Maps MallGoodsHistorySearch objects to the MALL_GOODS_HISTORY_SEARCH table. The key is in "_id"
 * at column index 0 and the text is at index 1. Writing goes through bindValues into statement
 * slots 1 and 2, and reading goes through readKey and readEntity, which take columns from a cursor
 * at a given offset. After an insert, updateKeyAfterInsert stores the new row id, which getKey and
 * hasKey then report.
 */
package com.hh.DG11.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MALL_GOODS_HISTORY_SEARCH".
 */
public class MallGoodsHistorySearchDao extends AbstractDao<MallGoodsHistorySearch, Long> {

    public static final String TABLENAME = "MALL_GOODS_HISTORY_SEARCH";

    /**
     * Properties of entity MallGoodsHistorySearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are column positions; they must stay in step with createTable and with
         * the offsets used in the read methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MallGoodsHistorySearch = new Property(1, String.class, "mallGoodsHistorySearch", false, "MALL_GOODS_HISTORY_SEARCH");
    }


    public MallGoodsHistorySearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The AUTOINCREMENT key column gets a value from SQLite whenever the bound id slot is left
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MALL_GOODS_HISTORY_SEARCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MALL_GOODS_HISTORY_SEARCH\" TEXT);"); // 1: mallGoodsHistorySearch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MALL_GOODS_HISTORY_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MallGoodsHistorySearch entity) {
        // Without clearing, a reused statement would keep the last entity's value in any slot that
        // is skipped below because its field is null.
        stmt.clearBindings();

        // The id is bound only when present. A new entity with a null id and the text "bag" binds
        // just slot 2, so SQLite chooses the key, for example 12.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mallGoodsHistorySearch = entity.getMallGoodsHistorySearch();
        if (mallGoodsHistorySearch != null) {
            stmt.bindString(2, mallGoodsHistorySearch);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MallGoodsHistorySearch entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mallGoodsHistorySearch = entity.getMallGoodsHistorySearch();
        if (mallGoodsHistorySearch != null) {
            stmt.bindString(2, mallGoodsHistorySearch);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; with offset 0 that is cursor
        // column 0, and with offset 2 it is column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MallGoodsHistorySearch readEntity(Cursor cursor, int offset) {
        MallGoodsHistorySearch entity = new MallGoodsHistorySearch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mallGoodsHistorySearch
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MallGoodsHistorySearch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // This form refills an existing object in place rather than creating a new one, and a NULL
        // column sets the field to null.
        entity.setMallGoodsHistorySearch(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(MallGoodsHistorySearch entity, long rowId) {
        // Completes the insert example by setting id 12 on the entity and returning it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MallGoodsHistorySearch entity) {
        // A null entity yields a null key here instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MallGoodsHistorySearch entity) {
        // This needs a non-null entity; it is true once an id was set by hand or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
