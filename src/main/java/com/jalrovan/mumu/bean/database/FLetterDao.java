/*
 * Stores one row per userid in the SQLite table fletter, holding profile fields and the content,
 * time and type of the last message. The caller supplies an open SQLiteDatabase, and the statement
 * from createTableSql must have run on it before any other method is used. Inserts fall back to
 * delete-then-insert when a row with that userid already exists, and updates match rows by userid.
 * Reads copy row values into a map keyed by column name and wrap it in a MapHolder. Every method
 * catches its own exceptions and prints them, returning -1, null or the list built so far instead
 * of throwing.
 */
package com.jalrovan.mumu.bean.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrovan.mumu.module.chat.MapHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FLetterDao {
	/**
	 * The name of the database file, not of the table; every statement here targets the table
	 * fletter.
	 */
	public static String DB_NAME = "FLetter_DB";

	private final String columnId = "_id";
	private final String columnUserId = "userid";
	private final String columnAvatar = "avatar";
	private final String columnNickname = "nickname";
	private final String columnAboutMe = "aboutme";
	private final String columnIsVip = "isVip";
	private final String columnLastContent = "last_content";
	private final String columnLastTime = "last_time";
	private final String columnLastType = "last_type";
	private final String columnField1 = "field1";
	private final String columnField2 = "field2";
	private final String columnField3 = "field3";

	/**
	 * These positions follow the column order in createTableSql (_id at 0 up to field3 at 11).
	 * findLetter reads by these positions, so adding or reordering columns in the table means
	 * updating these too.
	 */
	private final int indexId = 0;
	private final int indexUserId = indexId + 1;
	private final int indexAvatar = indexUserId + 1;
	private final int indexNickname = indexAvatar + 1;
	private final int indexAboutMe = indexNickname + 1;
	private final int indexIsVip = indexAboutMe + 1;
	private final int indexLastContent = indexIsVip + 1;
	private final int indexLastTime = indexLastContent + 1;
	private final int indexLastType = indexLastTime + 1;
	private final int indexField1 = indexLastType + 1;
	private final int indexField2 = indexField1 + 1;
	private final int indexField3 = indexField2 + 1;

	private SQLiteDatabase database = null;

	public FLetterDao(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * The table name fletter and the column names are written out here rather than built from the
	 * column fields. A renamed column must change in both places.
	 */
	public static String createTableSql() {
		String CreateTableSql = "CREATE TABLE IF NOT EXISTS " + "fletter"
				+ "(" + "_id integer primary key autoincrement, "
				+ "userid text not null unique, " + "avatar text, "
				+ "nickname text, " + "aboutme text, " + "isVip integer, "
				+ "last_content text, " + "last_time text, "
				+ "last_type text, " + "field1 text, " + "field2 text, "
				+ "field3 text" + ")";
		return CreateTableSql;
	}

	/**
	 * 添加好友
	 */
	public long insertLetter(String userid, String avatar, String nickname,
			String aboutme, int isVip, String last_content, long last_time,
			String last_type) {
		// isVip and last_time use -1, and the strings use null, to mean "not given". Columns left
		// out of cv stay NULL in a new row.
		ContentValues cv = new ContentValues();
		cv.put(columnUserId, userid);
		if (avatar != null)
			cv.put(columnAvatar, avatar);
		if (nickname != null)
			cv.put(columnNickname, nickname);
		if (aboutme != null)
			cv.put(columnAboutMe, aboutme);
		if (isVip != -1)
			cv.put(columnIsVip, isVip);
		if (last_content != null)
			cv.put(columnLastContent, last_content);
		if (last_time != -1)
			cv.put(columnLastTime, last_time);
		if (last_type != null)
			cv.put(columnLastType, last_type);
		long res = -1;
		// Reached whenever insertOrThrow throws, for any cause. The old row is deleted and cv is
		// inserted again, so fields passed as null or -1 lose their stored values, and
		// autoincrement gives the row a new _id.
		try {
			// userid is UNIQUE, so inserting an existing userid fails; insertOrThrow reports that
			// failure by throwing, which runs the fallback below.
			res = database.insertOrThrow("fletter", null, cv);
		} catch (Exception e) {
			e.printStackTrace();
			// 当忘记使用findLetter判断是否存在的情况下，捕获异常
			try {
				String whereClause = columnUserId + " = ?";
				String[] whereArgs = { String.valueOf(userid) };
				database.delete("fletter", whereClause, whereArgs);
				// Unlike insertOrThrow, insert reports failure by returning -1 instead of
				// throwing, so res can still be -1 here.
				res = database.insert("fletter", null, cv);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		return res;
	}

	/**
	 * Every value is put even when null, so a new row has NULL profile columns. When the userid
	 * already exists, the delete-then-insert fallback below also wipes that row's avatar,
	 * nickname, aboutme and isVip.
	 */
	public long insertLastMessage(String userid, String last_content,
			long last_time, String last_type) {
		ContentValues cv = new ContentValues();
		cv.put(columnUserId, userid);
		cv.put(columnLastContent, last_content);
		cv.put(columnLastTime, last_time);
		cv.put(columnLastType, last_type);

		long res = -1;
		try {
			res = database.insertOrThrow("fletter", null, cv);
		} catch (Exception e) {
			e.printStackTrace();
			// 当忘记使用findLetter判断是否存在的情况下，捕获异常
			try {
				String whereClause = columnUserId + " = ?";
				String[] whereArgs = { String.valueOf(userid) };
				database.delete("fletter", whereClause, whereArgs);
				res = database.insert("fletter", null, cv);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		return res;
	}

	/**
	 * 查找好友
	 */
	public MapHolder findLetter(String userid) {
		MapHolder findLetter = new MapHolder();

		Cursor cursor = null;
		try {
			String whereClause = columnUserId + " = ?";
			String[] whereArgs = { userid };
			// With a null column list, the query returns every column in table order, which the
			// fixed index fields depend on. field1 to field3 are not copied into the map.
			cursor = database.query("fletter", null, whereClause, whereArgs,
					null, null, null);
			// Returns null both when no row matches and, through the catch, when the query fails,
			// so callers cannot tell the two apart.
			if (cursor != null && cursor.moveToFirst()) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", cursor.getLong(indexId));
				map.put("userid", cursor.getString(indexUserId));
				map.put("avatar", cursor.getString(indexAvatar));
				map.put("nickname", cursor.getString(indexNickname));
				map.put("aboutme", cursor.getString(indexAboutMe));
				map.put("isVip", cursor.getInt(indexIsVip));
				map.put("last_content", cursor.getString(indexLastContent));
				map.put("last_time", cursor.getLong(indexLastTime));
				map.put("last_type", cursor.getString(indexLastType));
				findLetter.setMap(map);
				return findLetter;
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * 查找好友
	 */
	public MapHolder getLetterByUserId(long userid) {
		MapHolder findLetter = new MapHolder();

		Cursor cursor = null;
		try {
			String whereClause = columnUserId + " = ?";
			// userid is stored as text, so the long is turned into its decimal string. For
			// example, 42 matches a stored "42" but not "042".
			String[] whereArgs = { String.valueOf(userid) };
			cursor = database.query("fletter", null, whereClause, whereArgs,
					null, null, null);
			// Columns are looked up by name here, so this method does not depend on the index
			// fields or the table's column order.
			if (cursor != null && cursor.moveToFirst()) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id",
						cursor.getLong(cursor.getColumnIndex("_id")));
				map.put("userid",
						cursor.getString(cursor.getColumnIndex("userid")));
				map.put("avatar",
						cursor.getString(cursor.getColumnIndex("avatar")));
				map.put("nickname", cursor.getString(cursor
						.getColumnIndex("nickname")));
				map.put("aboutme",
						cursor.getString(cursor.getColumnIndex("aboutme")));
				map.put("isVip", cursor.getInt(cursor.getColumnIndex("isVip")));
				map.put("last_content", cursor.getString(cursor
						.getColumnIndex("last_content")));
				map.put("last_time", cursor.getLong(cursor
						.getColumnIndex("last_time")));
				map.put("last_type", cursor.getString(cursor
						.getColumnIndex("last_type")));
				// The fletter table has no "num" column, so this lookup only finds one when a
				// query supplies it. With plain query() getColumnIndex returns -1 here and "num"
				// is left out of the map.
				int numIndex = cursor.getColumnIndex("num");
				if (numIndex != -1)
					map.put("num",
							cursor.getInt(numIndex));
				findLetter.setMap(map);
				return findLetter;
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * 查询所有的好友
	 */
	public List queryLettersBySql(String sql) {
		// sql runs as is, with no bound arguments. Each row must supply every column read below,
		// including num, which is not part of fletter and must come from the query itself, for
		// example a join or an alias.
		List closeUserInfoList = new ArrayList();
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(sql, new String[] {});
			// If any row lacks a column, getColumnIndex gives -1 and the read throws. The loop
			// then stops, and only the rows added before that row are returned.
			while (cursor.moveToNext()) {
				MapHolder closeUserInfo = new MapHolder();

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id",
						cursor.getLong(cursor.getColumnIndex("_id")));
				map.put("userid", cursor.getString(cursor
						.getColumnIndex("userid")));
				map.put("avatar", cursor.getString(cursor
						.getColumnIndex("avatar")));
				map.put("nickname", cursor.getString(cursor
						.getColumnIndex("nickname")));
				map.put("aboutme", cursor.getString(cursor
						.getColumnIndex("aboutme")));
				map.put("isVip",
						cursor.getInt(cursor.getColumnIndex("isVip")));
				map.put("last_content", cursor.getString(cursor
						.getColumnIndex("last_content")));
				map.put("last_time", cursor.getLong(cursor
						.getColumnIndex("last_time")));
				map.put("last_type", cursor.getString(cursor
						.getColumnIndex("last_type")));
				map.put("num", cursor.getInt(cursor.getColumnIndex("num")));
				closeUserInfo.setMap(map);
				closeUserInfoList.add(closeUserInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return closeUserInfoList;
	}

	/**
	 * 更加好友的信息
	 */
	public int updateLetter(String userid, String avatar, String nickname,
			String aboutme, int isVip, String last_content, long last_time,
			String last_type) {
		// Only non-null strings and values other than -1 are written, so missing arguments keep
		// their stored values. Writing userid sets it to the same value it is matched on.
		ContentValues cv = new ContentValues();
		cv.put(columnUserId, userid);
		if (avatar != null)
			cv.put(columnAvatar, avatar);
		if (nickname != null)
			cv.put(columnNickname, nickname);
		if (aboutme != null)
			cv.put(columnAboutMe, aboutme);
		if (isVip != -1)
			cv.put(columnIsVip, isVip);
		if (last_content != null)
			cv.put(columnLastContent, last_content);
		if (last_time != -1)
			cv.put(columnLastTime, last_time);
		if (last_type != null)
			cv.put(columnLastType, last_type);

		int res = -1;
		try {
			String whereClause = columnUserId + " = ?";
			String[] whereArgs = { String.valueOf(userid) };
			// Returns the number of rows changed, which is 0 when no row has this userid. Nothing
			// is inserted in that case. -1 means the update threw.
			res = database.update("fletter", cv, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;

	}

	public int updateLastMessage(String userid, String last_content,
			long last_time, String last_type) {
		// Unlike updateLetter, nulls here are written, so a null argument clears that column.
		ContentValues cv = new ContentValues();
		cv.put(columnUserId, userid);
		cv.put(columnLastContent, last_content);
		cv.put(columnLastTime, last_time);
		cv.put(columnLastType, last_type);

		int res = -1;
		try {
			String whereClause = columnUserId + " = ?";
			String[] whereArgs = { String.valueOf(userid) };
			res = database.update("fletter", cv, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;

	}

	/**
	 * All four profile fields are written unconditionally, so passing null clears the stored
	 * value. The last-message columns are not touched.
	 */
	public int updateUser(long userid, String avatar, String nickname,
			String aboutme, int isVip) {
		ContentValues cv = new ContentValues();
		cv.put(columnUserId, userid);
		cv.put(columnAvatar, avatar);
		cv.put(columnNickname, nickname);
		cv.put(columnAboutMe, aboutme);
		cv.put(columnIsVip, isVip);

		int res = -1;
		try {
			String whereClause = columnUserId + " = ?";
			String[] whereArgs = { String.valueOf(userid) };
			res = database.update("fletter", cv, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;

	}

	/**
	 * 删除好友列表（保留 userid 为 1 和 2 的记录）
	 */
	public void clearLetters() {
		try {
			// The values 1 and 2 are joined into the SQL as plain numbers, and the rows for those
			// two userids are kept. Every other row is deleted.
			String sql = "delete from fletter where userid <> " + 1 + " and "
					+ "userid <> " + 2 + ";";
			database.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除指定好友
	 */
	public void deleteLetter(long userid) {
		try {
			// userid is a long, so only digits and an optional minus sign go into the SQL text.
			// Deleting a userid with no row does nothing.
			String sql = "delete from fletter where userid = " + userid + ";";
			database.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
