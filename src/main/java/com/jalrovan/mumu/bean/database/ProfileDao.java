/*
 * Keeps one profile per channel id in the SQLite table fprofile, using the database passed to the
 * constructor. insertProfile adds a row, getProfile reads it back as a HashMap inside a MapHolder,
 * and updateProfile rewrites every field of an existing row. Errors are caught and printed,
 * leaving -1 or null as the result.
 */
package com.jalrovan.mumu.bean.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrovan.mumu.module.chat.MapHolder;

import java.util.HashMap;
import java.util.Map;

public class ProfileDao
{
	public static String PROFILE_DB_NAME = "FProfile_DB";
	private final String ID_COLUMN="_id";
	private final String CHANNEL_ID_COLUMN="channelId";
	private final String NAME_COLUMN="name";
	private final String GENDER_COLUMN = "gender";
	private final String AVATAR_COLUMN = "avatar";
	private final String ABOUT_ME_COLUMN = "aboutme";
	private final String IS_VIP_COLUMN = "isVip";
	private final String RATING_COLUMN = "rating";
	private final String TIME_COLUMN = "time";
	private final String FIELD1_COLUMN = "field1";
	private final String FIELD2_COLUMN = "field2";
	private final String FIELD3_COLUMN = "field3";

	private final int CODE_0 = 0;
	private final int CODE_1 = 1;
	private final int CODE_2 = 2;
	private final int CODE_3 = 3;
	private final int CODE_4 = 4;
	private final int CODE_5 = 5;
	private final int CODE_6 = 6;
	private final int CODE_7 = 7;
	private final int CODE_8 = 8;
	private final int CODE_9 = 9;
	private final int CODE_10 = 10;
	private final int CODE_11 = 11;

	private SQLiteDatabase db = null;
	public ProfileDao(SQLiteDatabase dbb){
		db=dbb;
	}

	/**
	 * channelId is not null and unique, so each channel has at most one row. The long id is stored
	 * as text and looked up with String.valueOf.
	 */
	public static String createTableSql(){
		return "CREATE TABLE IF NOT EXISTS fprofile(" +
				"_id integer primary key autoincrement, " +
				"channelId text not null unique, " +
				"name text, " +
				"gender integer, " +
				"avatar text, " +
				"aboutme text, " +
				"isVip integer, " +
				"rating integer, " +
				"time text," +
				"field1 text, " +
				"field2 text, " +
				"field3 text)";
	}

	/**
	 * Returns the new row id, or -1 when the insert fails, which includes a channelId that already
	 * has a profile.
	 */
	public long insertProfile(long channelId,String name,int gender,String avatar,String aboutme,int isVip,int rating,long time) {
		ContentValues values = new ContentValues();
		values.put(CHANNEL_ID_COLUMN, channelId);
		values.put(NAME_COLUMN, name);
		values.put(GENDER_COLUMN, gender);
		values.put(AVATAR_COLUMN, avatar);
		values.put(ABOUT_ME_COLUMN, aboutme);
		values.put(IS_VIP_COLUMN, isVip);
		values.put(RATING_COLUMN, rating);
		values.put(TIME_COLUMN, time);

		long profile_row= -1;
		try{
			profile_row = db.insert("fprofile", null, values);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return profile_row;
	}
	//获取用户信息
	public MapHolder getProfile(long channelId) {
		Cursor cursor = null;
		try
		{
			MapHolder map = new MapHolder();
			// Reads columns 1 to 8 in table order and skips _id. The id is stored under the key
			// "channelID", while the column is named channelId. Returns null if no row matches or
			// the query fails, and the cursor is closed in both cases.
			cursor = db.query("fprofile", null, CHANNEL_ID_COLUMN + " = ?", new String[] { String.valueOf(channelId) }, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				Map msg = new HashMap();
				msg.put("channelID", cursor.getLong(1));
				msg.put("name", cursor.getString(2));
				msg.put("gender", cursor.getLong(3));
				msg.put("avatar", cursor.getString(4));
				msg.put("aboutme", cursor.getString(5));
				msg.put("isVip", cursor.getInt(6));
				msg.put("rating", cursor.getLong(7));
				msg.put("time", cursor.getLong(8));
				map.setMap(msg);
				return map;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) cursor.close();
		}
		return null;
	}

	/**
	 * Overwrites every field of the row for this id, writing channelId back with its own value.
	 * Returns the number of rows changed: 0 when no profile exists yet, or -1 if the update
	 * throws.
	 */
	public long updateProfile(long channelId,String name,int gender,String avatar,String aboutme,int isVip,int rating,long time)
	{
		ContentValues values = new ContentValues();
		values.put(CHANNEL_ID_COLUMN, channelId);
		values.put(NAME_COLUMN, name);
		values.put(GENDER_COLUMN, gender);
		values.put(AVATAR_COLUMN, avatar);
		values.put(ABOUT_ME_COLUMN, aboutme);
		values.put(IS_VIP_COLUMN, isVip);
		values.put(RATING_COLUMN, rating);
		values.put(TIME_COLUMN, time);

		long profile_row = -1;
		try
		{
			profile_row = db.update("fprofile", values, CHANNEL_ID_COLUMN + " = ?", new String[] { String.valueOf(channelId) });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return profile_row;
	}
}
