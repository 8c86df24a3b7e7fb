/*
 * Opens the app's SQLite database, named by Constant.DB_NAME at version Constant.DB_VERSION, and
 * creates the single goods table that DBManager writes to and reads from.
 */
package com.hh.DG11.sql.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hh.DG11.constant.Constant;

public class DBHelper extends SQLiteOpenHelper {

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order after _id must match the 13 positional placeholders in
        // DBManager.addGoodsList. IF NOT EXISTS makes a repeated create harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Constant.DB_TABLE_NAME
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "amount VARCHAR,"
                + "goodsSellPrice VARCHAR,"
                + "buyStatus VARCHAR,"
                + "goodsThirdDomain VARCHAR,"
                + "goodsPic VARCHAR,"
                + "goodsSellCnyPrice VARCHAR,"
                + "infoId VARCHAR,"
                + "createDate VARCHAR,"
                + "brandName VARCHAR,"
                + "goodsName VARCHAR,"
                + "goodsNo VARCHAR,"
                + "goodsStatus STRING,"
                + "heInfoId STRING)");
    }

    public DBHelper(Context context) {
        super(context, Constant.DB_NAME, null, Constant.DB_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
