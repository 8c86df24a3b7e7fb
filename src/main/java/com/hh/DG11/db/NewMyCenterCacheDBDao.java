/*
 * Maps NewMyCenterCacheDB objects to the NEW_MY_CENTER_CACHE_DB table of six columns: the "_id"
 * key, then TYPE, MENU_TITLE, COLOR, BG_PIC and MENU_LIST_STRING. The bind methods put the fields
 * into statement slots 1 to 6 in that order. The read methods take them from cursor columns offset
 * + 0 to offset + 5. The key methods act on cacheId, which is filled after an insert. The entity's
 * menuList field has no column, so it is neither stored nor loaded here.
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
 * DAO for table "NEW_MY_CENTER_CACHE_DB".
 */
public class NewMyCenterCacheDBDao extends AbstractDao<NewMyCenterCacheDB, Long> {

    public static final String TABLENAME = "NEW_MY_CENTER_CACHE_DB";

    /**
     * Properties of entity NewMyCenterCacheDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the column positions, and each name must equal the quoted column in
         * createTable; the entity field cacheId is stored under "_id".
         */
        public final static Property CacheId = new Property(0, Long.class, "cacheId", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property MenuTitle = new Property(2, String.class, "menuTitle", false, "MENU_TITLE");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        public final static Property BgPic = new Property(4, String.class, "bgPic", false, "BG_PIC");
        public final static Property MenuListString = new Property(5, String.class, "menuListString", false, "MENU_LIST_STRING");
    }


    public NewMyCenterCacheDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only MENU_LIST_STRING holds the item list; the entity's menuList field has no column
        // here. Every text column allows NULL, which is what a skipped binding produces.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_MY_CENTER_CACHE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: cacheId
                "\"TYPE\" TEXT," + // 1: type
                "\"MENU_TITLE\" TEXT," + // 2: menuTitle
                "\"COLOR\" TEXT," + // 3: color
                "\"BG_PIC\" TEXT," + // 4: bgPic
                "\"MENU_LIST_STRING\" TEXT);"); // 5: menuListString
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_MY_CENTER_CACHE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewMyCenterCacheDB entity) {
        // The statement is reused across entities, so clearing keeps a null field from picking up
        // an earlier entity's value in its slot.
        stmt.clearBindings();

        // Slot numbers are column ordinals plus one, so cacheId goes to slot 1 and menuListString
        // to slot 6. If cacheId is null, SQLite assigns the key.
        Long cacheId = entity.getCacheId();
        if (cacheId != null) {
            stmt.bindLong(1, cacheId);
        }

        // Each text field is bound only when non-null. An entity with only type "a" and menuTitle
        // "b" set binds slots 2 and 3, leaving slots 1 and 4 to 6 NULL.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String menuTitle = entity.getMenuTitle();
        if (menuTitle != null) {
            stmt.bindString(3, menuTitle);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }

        String bgPic = entity.getBgPic();
        if (bgPic != null) {
            stmt.bindString(5, bgPic);
        }

        String menuListString = entity.getMenuListString();
        if (menuListString != null) {
            stmt.bindString(6, menuListString);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewMyCenterCacheDB entity) {
        // This overload does the same slot-by-slot binding as the DatabaseStatement version above,
        // for a raw SQLiteStatement; the two must be changed together.
        stmt.clearBindings();

        Long cacheId = entity.getCacheId();
        if (cacheId != null) {
            stmt.bindLong(1, cacheId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String menuTitle = entity.getMenuTitle();
        if (menuTitle != null) {
            stmt.bindString(3, menuTitle);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }

        String bgPic = entity.getBgPic();
        if (bgPic != null) {
            stmt.bindString(5, bgPic);
        }

        String menuListString = entity.getMenuListString();
        if (menuListString != null) {
            stmt.bindString(6, menuListString);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's six columns; with offset 0 it is column 0, and
        // with offset 6 it is column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewMyCenterCacheDB readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's order, which is also the column order. For
        // example, with offset 6, menuListString comes from column 11.
        NewMyCenterCacheDB entity = new NewMyCenterCacheDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cacheId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // menuTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bgPic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // menuListString
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewMyCenterCacheDB entity, int offset) {
        // This refills an existing entity in place. Each NULL column sets its field to null, and
        // menuList is left as it was.
        entity.setCacheId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMenuTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBgPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMenuListString(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(NewMyCenterCacheDB entity, long rowId) {
        // Writes the new row id into cacheId, so an entity inserted with a null cacheId reports,
        // say, 3 afterwards.
        entity.setCacheId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewMyCenterCacheDB entity) {
        if (entity != null) {
            // This returns cacheId, the field stored in "_id", and gives null for a null entity.
            return entity.getCacheId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewMyCenterCacheDB entity) {
        // This requires a non-null entity and is false until a cacheId has been set.
        return entity.getCacheId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entity fields can be set after construction, which
        // updateKeyAfterInsert and the refill form of readEntity rely on.
        return true;
    }

}
