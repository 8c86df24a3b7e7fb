/*
 * Maps SecretSearchHistory objects to the SECRET_SEARCH_HISTORY table. The table has two columns:
 * "_id" at index 0 and the text at index 1. Inserts and updates bind those two fields into slots 1
 * and 2. Queries rebuild entities from cursor columns at an offset. Once the database reports the
 * row id of an insert, it is stored back into the entity for getKey and hasKey.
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
 * DAO for table "SECRET_SEARCH_HISTORY".
 */
public class SecretSearchHistoryDao extends AbstractDao<SecretSearchHistory, Long> {

    public static final String TABLENAME = "SECRET_SEARCH_HISTORY";

    /**
     * Properties of entity SecretSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position read at offset + n below, so these ordinals
         * and createTable's column order must agree.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SecretSearchHistory = new Property(1, String.class, "secretSearchHistory", false, "SECRET_SEARCH_HISTORY");
    }


    public SecretSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A NULL inserted into this INTEGER PRIMARY KEY AUTOINCREMENT column makes SQLite choose
        // the key, which is why a null id is simply not bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SECRET_SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECRET_SEARCH_HISTORY\" TEXT);"); // 1: secretSearchHistory
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECRET_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecretSearchHistory entity) {
        // Resets all slots to NULL before binding; otherwise, on a reused statement, a field that
        // is null now would keep the value bound for the last entity.
        stmt.clearBindings();

        // For example, a new entity with id null and text "x" binds only slot 2. The insert then
        // returns a row id such as 4.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String secretSearchHistory = entity.getSecretSearchHistory();
        if (secretSearchHistory != null) {
            stmt.bindString(2, secretSearchHistory);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecretSearchHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String secretSearchHistory = entity.getSecretSearchHistory();
        if (secretSearchHistory != null) {
            stmt.bindString(2, secretSearchHistory);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than 0, because isNull is checked before getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SecretSearchHistory readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity. With offset 2, the id comes from column 2 and the text from
        // column 3.
        SecretSearchHistory entity = new SecretSearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // secretSearchHistory
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SecretSearchHistory entity, int offset) {
        // This form overwrites both fields of an existing object from the cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSecretSearchHistory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(SecretSearchHistory entity, long rowId) {
        // In the example above, the entity's id becomes 4 here, and the same value is returned as
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SecretSearchHistory entity) {
        if (entity != null) {
            // Gives null for a null entity, and for an entity whose id was never set.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SecretSearchHistory entity) {
        // This must be given a non-null entity, because it reads the id directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
