package com.jalrovan.mumu.bean.database;

import android.database.sqlite.SQLiteDatabase;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;

/**
 * Holder of one writable database, opened lazily for the current user; a login as someone else
 * brings a new holder for their file.
 */
public class DatabaseManager {
	private static DatabaseManager instance = null;

	public static synchronized DatabaseManager getInstance() {
		// Another user's database is left to the worker still finishing with it.
		if (instance == null || instance.uid != App.uid) {
			instance = new DatabaseManager();
		}
		return instance;
	}

	/** Whose database this is: the file is named after the uid. */
	final long uid = App.uid;
	public DatabaseHelper helper = null;
	public SQLiteDatabase database = null;

	/**
	 * Returns null if opening fails, so callers must check the result before use.
	 */
	public synchronized SQLiteDatabase getDatabase() {
		if (database == null) {
			try {
				// The file is named after the uid, so each user id gets a separate database file.
				helper = new DatabaseHelper(App.appContext, uid + ".db");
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
		if (instance == this) {
			instance = null;
		}
	}
}
