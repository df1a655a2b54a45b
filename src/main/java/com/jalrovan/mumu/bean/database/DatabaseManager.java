package com.jalrovan.mumu.bean.database;

import android.database.sqlite.SQLiteDatabase;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;

/**
 * Process-wide holder of one writable database, opened lazily for the current user.
 */
public class DatabaseManager {
	private static DatabaseManager instance = null;

	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();
		}
		return instance;
	}

	public DatabaseHelper helper = null;
	public SQLiteDatabase database = null;

	/**
	 * Returns null if opening fails, so callers must check the result before use.
	 */
	public synchronized SQLiteDatabase getDatabase() {
		if (database == null) {
			try {
				// The file is named after App.uid, so each user id gets a separate database file.
				helper = new DatabaseHelper(App.appContext, App.uid + ".db");
				database = helper.getWritableDatabase();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (database == null) {
				LogUtils.logError("DBHelper", "get database fail...");
			}
		}
		return database;
	}

	/**
	 * Clears the singleton too, so the next getInstance builds a fresh manager and reopens the
	 * file.
	 */
	public void close() {
		if (helper != null) {
			helper.close();
			helper = null;
		}
		if (database != null) {
			database.close();
			database = null;
		}
		if (instance != null) {
			instance = null;
		}
	}
}
