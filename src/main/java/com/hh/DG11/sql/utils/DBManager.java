/*
 * Holds one writable connection to the database from DBHelper for the object's lifetime.
 * addGoodsList inserts ShopList rows inside a single transaction. searchData and searchAllData
 * build SELECT statements that execSQLForShopList runs through a raw cursor, copying each row back
 * into a ShopList by column name.
 */
package com.hh.DG11.sql.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.hh.DG11.constant.Constant;
import com.hh.DG11.modle.ShopList;

import java.util.ArrayList;

public class DBManager {
	public DBHelper dbHelper;
	public SQLiteDatabase db;


	public DBManager(Context context) {
		dbHelper = new DBHelper(context);
		// Opening the database for writing runs DBHelper.onCreate on first use, so the table
		// exists before any insert or query.
		db = dbHelper.getWritableDatabase();
	}

	
	public void addGoodsList(ArrayList<ShopList> shopList){
		// The whole list commits once. An SQLException part-way through is printed, and the
		// transaction then ends without being marked successful, so rows inserted earlier in the
		// same call are rolled back.
		db.beginTransaction();  //手动设置开始事务
		try {
			for (ShopList spList : shopList) {
				// The leading null lets AUTOINCREMENT assign _id. The 13 values bind by position,
				// so their order must follow the CREATE TABLE columns.
				db.execSQL(
						"INSERT INTO " + Constant.DB_TABLE_NAME + " VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?)",
								new Object[]{spList.getAmount(),spList.getGoodsSellPrice(),spList.getBuyStatus(),spList.getGoodsThirdDomain(),
										spList.getGoodsPic(),spList.getGoodsSellCnyPrice(),spList.getInfoId(),spList.getCreateDate(),
										spList.getBrandName(),spList.getGoodsName(),spList.getGoodsNo(),spList.getGoodsStatus(),spList.getHeInfoId()
								});
			}
			db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();        //处理完成
		}
	}
	
	
	public ArrayList<ShopList> execSQLForShopList(String sql){
		ArrayList<ShopList> spList = new ArrayList<ShopList>();
		Cursor c = ExecSQLForCursor(sql);
		// An empty result gives an empty list, never null. Columns are looked up by name, so the
		// column order of SELECT * does not matter.
		while (c.moveToNext()) {
			ShopList sp = new ShopList();
			sp.amount = c.getString(c.getColumnIndex("amount"));
			sp.goodsSellPrice = c.getString(c.getColumnIndex("goodsSellPrice"));
			sp.buyStatus = c.getString(c.getColumnIndex("buyStatus"));
			sp.goodsThirdDomain = c.getString(c.getColumnIndex("goodsThirdDomain"));
			sp.goodsPic = c.getString(c.getColumnIndex("goodsPic"));
			sp.goodsSellCnyPrice = c.getString(c.getColumnIndex("goodsSellCnyPrice"));
			sp.infoId = c.getString(c.getColumnIndex("infoId"));
			sp.createDate = c.getString(c.getColumnIndex("createDate"));
			sp.brandName = c.getString(c.getColumnIndex("brandName"));
			sp.goodsName = c.getString(c.getColumnIndex("goodsName"));
			sp.goodsNo = c.getString(c.getColumnIndex("goodsNo"));
			sp.goodsStatus = c.getString(c.getColumnIndex("goodsStatus"));
			sp.heInfoId = c.getString(c.getColumnIndex("heInfoId"));

			spList.add(sp);
		}	
		c.close();
	
		return spList;
		
	}
	
	public ArrayList<ShopList> searchData(String infoId) {
		String sql = "SELECT * FROM " + Constant.DB_TABLE_NAME + " WHERE infoId ="
				+ DatabaseUtils.sqlEscapeString(infoId);
		return execSQLForShopList(sql);
	}
	

	public ArrayList<ShopList> searchAllData() {
		String sql = "SELECT * FROM " + Constant.DB_TABLE_NAME;
		return execSQLForShopList(sql);
	}
	
	/**
	 * No bind arguments are passed, so any value in sql must already be escaped by the caller, as
	 * searchData does.
	 */
	private Cursor ExecSQLForCursor(String sql) {
		return db.rawQuery(sql, null);
	}
}
