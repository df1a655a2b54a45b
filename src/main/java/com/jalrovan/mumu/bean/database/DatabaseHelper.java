/*
 * Creates the letter, message and profile tables from the DAO schemas when a user's database file
 * is first made; with the version fixed at 1 and onUpgrade empty, an existing file keeps its
 * original tables.
 */
package com.jalrovan.mumu.bean.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context, String name){
		super(context, name, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(FLetterDao.createTableSql());
		db.execSQL(MessageDao.createTableSql());
		db.execSQL(ProfileDao.createTableSql());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
