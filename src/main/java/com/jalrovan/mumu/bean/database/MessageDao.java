/*
 * Stores chat messages in one SQLite table, fmessage, through the SQLiteDatabase given to the
 * constructor and shared by every method. Rows enter through insertMessage or insertWithStatus,
 * which the public insert wrappers call with fixed status codes. Later calls find a row again by
 * msgid, or by cMsgid plus a channel or whisper id, and change its status, content, time or the
 * f_status flag. The other methods need the table that createTableSql's statement creates. Reads
 * turn each row into a HashMap wrapped in a MapHolder. Database errors are caught and printed, so
 * callers see -1, null or a short list instead of an exception.
 */
package com.jalrovan.mumu.bean.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalrovan.mumu.module.chat.MapHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDao{
    public static String MESSAGE_DB_NAME = "FMessage_DB";
	private final String ID_COLUMN="_id";
	private final String CHANNEL_ID_COLUMN="channelID";
	private final String WHISPER_ID_COLUMN="whisperID";
	private final String SEND_ID_COLUMN="sendId";
	private final String MSG_ID_COLUMN="msgid";
	private final String CMSG_ID_COLUMN="cMsgid";
	private final String TYPE_COLUMN = "type";
	private final String STATUS_COLUMN = "status";
	private final String F_STATUS_COLUMN = "f_status";
	private final String TIME_COLUMN = "time";
	private final String CONTENT_COLUMN = "content";
	private final String FIELD1_COLUMN = "field1";
	private final String FIELD2_COLUMN = "field2";
	private final String FIELD3_COLUMN = "field3";
	
	/**
	 * Values written by the methods below: 1 and 0 go to f_status, and 1, 3, 10, 11 and 12 go to
	 * status.
	 */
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
	private final int CODE_12 = 12;
	private final int CODE_13 = 13;
	
	/**
	 * Supplied by the caller and never opened or closed in this class.
	 */
	private SQLiteDatabase db=null;
	public MessageDao(SQLiteDatabase dbb){
		db=dbb;		
	}
	
	/**
	 * IF NOT EXISTS makes running this again harmless. msgid and cMsgid are unique, but SQLite
	 * lets many rows hold NULL in a unique column, so rows that lack one of these ids can coexist.
	 */
	public static String createTableSql(){
		return "CREATE TABLE IF NOT EXISTS fmessage(" +
				"_id integer primary key autoincrement, " +
				"channelID text, " +
				"whisperID text, " +
				"sendId text not null, " +
				"msgid text unique, " +
				"cMsgid text unique, " +
				"type text, " +
				"status integer, " +
				"f_status integer, " +
				"time text, " +
				"content text, " +
				"field1 text, " +
				"field2 text, " +
				"field3 text)";
	}
	
	/**
	 * A -1 msgid or cMsgid leaves that column NULL, and a null channel or whisper id is left out
	 * too. The numeric ids and time go into text columns, which is why lookups bind them with
	 * String.valueOf. f_status always starts at 1. Returns the new row id, or -1 when the insert
	 * fails, for example on a msgid or cMsgid that is already stored.
	 */
	public long insertMessage(String channelid,String whisperid,long sendid,long cMsgid,long msgid, String type, long time,String content,int status){
		ContentValues values=new ContentValues();
		if(channelid!=null)
			values.put(CHANNEL_ID_COLUMN, channelid);
		if(whisperid!=null)
			values.put(WHISPER_ID_COLUMN, whisperid);
		
		values.put(SEND_ID_COLUMN, sendid);
		
		if(msgid!=-1)
			values.put(MSG_ID_COLUMN, msgid);
		if(cMsgid!=-1)
			values.put(CMSG_ID_COLUMN, cMsgid);

		values.put(TYPE_COLUMN, type);
		values.put(STATUS_COLUMN, status);
		values.put(F_STATUS_COLUMN, CODE_1);
		values.put(TIME_COLUMN, time);
		values.put(CONTENT_COLUMN, content);
		long event_row= -1;
		try{
			event_row = db.insert("fmessage", null, values);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return event_row;
	}
	//插入带cMsgid的消息，不带msgid，状态为3
	public long insertReceived(String channelid, String whisperid, long sendid, long cMsgid, String type, long time, String content) {
		return insertMessage(channelid, whisperid, sendid, cMsgid, -1, type, time, content, CODE_3);
	}
	//插入消息，状态为11
	public long insertSent(String channelid, String whisperid, long sendid, long msgid, String type, long time, String content) {
		return insertWithStatus(CODE_11, channelid, whisperid, sendid, msgid, type, time, content);
	}
	//插入消息，状态为10
	public long insertPending(String channelid, String whisperid, long sendid, long msgid, String type, long time, String content) {
		return insertWithStatus(CODE_10, channelid, whisperid, sendid, msgid, type, time, content);
	}
	//插入带msgid的消息，不带cMsgid，状态为1
	public long insertReceivedByMsgid(String channelid, String whisperid, long sendid, long msgid, String type, long time, String content) {
		return insertMessage(channelid, whisperid, sendid, -1, msgid, type, time, content, CODE_1);
	}
	
	/**
	 * Moves every row with status 10, in every conversation, to status 11. Returns the number of
	 * rows changed, or -1 if the update throws.
	 */
	public long markPendingSent() {
		String whereClause = STATUS_COLUMN + " = ?";
		String[] whereArgs = new String[] { String.valueOf(CODE_10) };
		ContentValues values = new ContentValues();
		values.put(STATUS_COLUMN, CODE_11);
		long min_row= -1;
		try{
			min_row = db.update("fmessage", values, whereClause, whereArgs);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return min_row;
	}
	
	/**
	 * Same change as markPendingSent, limited to one conversation. A whisperID of 0 counts as
	 * absent, but with an empty channelID the whisper filter is used anyway, so ("", 0) matches
	 * whisperID '0'. Example: ("7", 42) binds '7', '42' and '10'.
	 */
	public long markPendingSentFor(String channelID, long whisperID) {
		String whereClause = null;
		String[] whereArgs = null;
		if(!TextUtils.isEmpty(channelID)&&whisperID!=0)
		{
			whereClause = CHANNEL_ID_COLUMN + " = ? and "+WHISPER_ID_COLUMN+" = ? and "+STATUS_COLUMN+" = ?";
			whereArgs = new String[] { channelID,String.valueOf(whisperID), String.valueOf(CODE_10) };
		}
		else if(!TextUtils.isEmpty(channelID))
		{
			whereClause = CHANNEL_ID_COLUMN + " = ?  and "+STATUS_COLUMN+" = ?";
			whereArgs = new String[] {channelID, String.valueOf(CODE_10) };
		}
		else
		{
			whereClause = WHISPER_ID_COLUMN + " = ?  and "+STATUS_COLUMN+" = ?";
			whereArgs = new String[] {String.valueOf(whisperID), String.valueOf(CODE_10) };
		}
		ContentValues values = new ContentValues();
		values.put(STATUS_COLUMN, CODE_11);
		long min_row= -1;
		try{
			min_row = db.update("fmessage", values, whereClause, whereArgs);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return min_row;
	}
	
	/**
	 * Sets status 12 on the row with this msgid and retries once if the first attempt throws.
	 * Returns the number of rows changed, or -1 if both attempts fail.
	 */
	public long markFailed(long msgid) {
		ContentValues values = new ContentValues();
		values.put(STATUS_COLUMN, CODE_12);
		long row= -1;
		try{
			row = db.update("fmessage", values, MSG_ID_COLUMN + " = ?", new String[] { String.valueOf(msgid) });
		}catch(Exception e)
		{
			try {
				row = db.update("fmessage", values, MSG_ID_COLUMN + " = ?", new String[] { String.valueOf(msgid) });
			}catch(Exception x) {
				x.printStackTrace();
				e.printStackTrace();
			}
		}
		return row;
	}
	
	/**
	 * Builds the same row as insertMessage but takes the status as an argument and always writes
	 * msgid. A -1 is therefore stored like any other id, and a second row with -1 breaks the
	 * unique constraint, so insert returns -1.
	 */
	private long insertWithStatus(int status, String channelid, String whisperid, long sendid, long msgid, String type, long time,
								  String content) {
		ContentValues values = new ContentValues();
		if(channelid!=null)
			values.put(CHANNEL_ID_COLUMN, channelid);
		if(whisperid!=null)
			values.put(WHISPER_ID_COLUMN, whisperid);
		
		values.put(SEND_ID_COLUMN, sendid);
		values.put(MSG_ID_COLUMN, msgid);
		values.put(TYPE_COLUMN, type);
		values.put(STATUS_COLUMN, status);
		values.put(F_STATUS_COLUMN, CODE_1);
		values.put(TIME_COLUMN, time);
		values.put(CONTENT_COLUMN, content);
		long event_row= -1;
		try{
			event_row = db.insert("fmessage", null, values);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return event_row;
	}

	/**
	 * Always matches on cMsgid. The channel and whisper ids narrow the match when both are
	 * non-empty; otherwise the channel alone is used, and if it is empty, the whisper alone. Only
	 * real values are written: non-empty ids, and a msgid, status or time other than -1. Example:
	 * ("5", null, 9, 100, -1, -1) matches channelID '5' and cMsgid '9', then sets channelID to '5'
	 * again and msgid to 100. With both ids empty and every number -1, nothing is left to write,
	 * so Android's update throws, the retry throws too, and the result is -1.
	 */
	public long updateMessage(String channelid,String whisperid,long cMsgid,long msgid,int status,long time){
		String where=null;
		String[] whereArgs=null;
		if(!TextUtils.isEmpty(channelid)&&!TextUtils.isEmpty(whisperid))
		{
			where=CHANNEL_ID_COLUMN+" = ? and "+WHISPER_ID_COLUMN+" = ? and "+ CMSG_ID_COLUMN +" = ?";
			whereArgs=new String[] {channelid,whisperid,String.valueOf(cMsgid)};
		}
		else if(!TextUtils.isEmpty(channelid))
		{
			where=CHANNEL_ID_COLUMN+" = ?  and "+ CMSG_ID_COLUMN +" = ?";
			whereArgs=new String[] {channelid,String.valueOf(cMsgid)};
		}
		else
		{
			where=WHISPER_ID_COLUMN+" = ?  and "+ CMSG_ID_COLUMN +" = ?";
			whereArgs=new String[] {whisperid,String.valueOf(cMsgid)};
		}
		
		ContentValues values=new ContentValues();
		if(!TextUtils.isEmpty(channelid))
			values.put(CHANNEL_ID_COLUMN, channelid);
		if(!TextUtils.isEmpty(whisperid))
			values.put(WHISPER_ID_COLUMN, whisperid);
		if(msgid!=-1)
			values.put(MSG_ID_COLUMN, msgid);
		if(status!=-1)
			values.put(STATUS_COLUMN, status);
		if(time!=-1)
			values.put(TIME_COLUMN, time);
		
		long event_row=-1;
		try{
			event_row=db.update("fmessage", values, where, whereArgs);
		}
		catch(Exception e){
			try{
				event_row=db.update("fmessage", values, where, whereArgs);
			}
			catch(Exception x){
				x.printStackTrace();
				e.printStackTrace();
			}
		}
		return event_row;
	}
    /**
     * Uses the same channel, whisper and cMsgid filter as updateMessage but replaces only content.
     * Retries once if the update throws, and returns the number of rows changed, or -1.
     */
    public long updateContent(String channelid,String whisperid,long cMsgid,String content){
		String where=null;
		String[] whereArgs=null;
		if(!TextUtils.isEmpty(channelid)&&!TextUtils.isEmpty(whisperid))
		{
			where=CHANNEL_ID_COLUMN+" = ? and "+WHISPER_ID_COLUMN+" = ? and "+CMSG_ID_COLUMN+" = ?";
			whereArgs=new String[] {channelid,whisperid,String.valueOf(cMsgid)};
		}
		else if(!TextUtils.isEmpty(channelid))
		{
			where=CHANNEL_ID_COLUMN+" = ?  and "+CMSG_ID_COLUMN+" = ?";
			whereArgs=new String[] {channelid,String.valueOf(cMsgid)};
		}
		else
		{
			where=WHISPER_ID_COLUMN+" = ?  and "+CMSG_ID_COLUMN+" = ?";
			whereArgs=new String[] {whisperid,String.valueOf(cMsgid)};
		}
		
		ContentValues values=new ContentValues();
		values.put(CONTENT_COLUMN, content);
		
		long event_row=-1;
		try{
			event_row=db.update("fmessage", values, where, whereArgs);
		}
		catch(Exception e){
			try{
				event_row=db.update("fmessage", values, where, whereArgs);
			}
			catch(Exception x){
				x.printStackTrace();
				e.printStackTrace();
			}
		}
		return event_row;
	}
	// 根据频道和cMsgid获取一条消息
	public MapHolder getMessage(String whisperID , long cmsgid) {
		Cursor cursor = null;
		try {
			MapHolder map = new MapHolder();
			// The first argument is matched against the channelID column. Every column is queried,
			// so the cursor indexes follow the order in createTableSql. Here the row id is stored
			// under the key "_id", while the other readers use "id". Returns null when no row
			// matches or the query fails, and the finally block closes the cursor in both cases.
			cursor = db.query("fmessage", null, CHANNEL_ID_COLUMN + " = ? and "+ CMSG_ID_COLUMN +" = ?", new String[] { whisperID, String.valueOf(cmsgid) }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				Map msg = new HashMap();
				msg.put(ID_COLUMN, cursor.getLong(0));
				msg.put("channelId", cursor.getString(1));
				msg.put(WHISPER_ID_COLUMN, cursor.getString(2));
				msg.put(SEND_ID_COLUMN, cursor.getLong(3));
				msg.put(MSG_ID_COLUMN, cursor.getLong(4));
				msg.put(CMSG_ID_COLUMN, cursor.getLong(5));
				msg.put(TYPE_COLUMN, cursor.getString(6));
				msg.put(STATUS_COLUMN, cursor.getInt(7));
				msg.put(F_STATUS_COLUMN, cursor.getInt(8));
				msg.put(TIME_COLUMN, cursor.getLong(9));
				msg.put(CONTENT_COLUMN, cursor.getString(10));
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
	// 通过消息id获取一条消息
	public MapHolder getMessageByMsgid(long msgid) {
		Cursor cursor = null;
		try {
			MapHolder map = new MapHolder();
			// Uses the same row mapping as getMessage. msgid is unique, so at most one row matches
			// a stored id. Returns null when nothing is found or an error occurs.
			cursor = db.query("fmessage", null, MSG_ID_COLUMN + " = ?", new String[] { String.valueOf(msgid) }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				Map msg = new HashMap();
				msg.put("id", cursor.getLong(0));
				msg.put("channelId", cursor.getString(1));
				msg.put(WHISPER_ID_COLUMN, cursor.getString(2));
				msg.put(SEND_ID_COLUMN, cursor.getLong(3));
				msg.put(MSG_ID_COLUMN, cursor.getLong(4));
				msg.put(CMSG_ID_COLUMN, cursor.getLong(5));
				msg.put(TYPE_COLUMN, cursor.getString(6));
				msg.put(STATUS_COLUMN, cursor.getInt(7));
				msg.put(F_STATUS_COLUMN, cursor.getInt(8));
				msg.put(TIME_COLUMN, cursor.getLong(9));
				msg.put(CONTENT_COLUMN, cursor.getString(10));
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
	// 分页获取该频道下的消息，按_id倒序
	public List listMessages(String channelID, String whisperID,int indexoffset,int limit) {
		// Returned even if the query throws, holding whatever rows were added before the failure,
		// possibly none.
		List msgList = new ArrayList();
		try {
			Cursor cursor = null;
			String where=null;
			String[] whereArgs=null;
			// Chooses the filter the same way as updateMessage, but without a cMsgid condition.
			if(!TextUtils.isEmpty(channelID)&&!TextUtils.isEmpty(whisperID))
			{
				where=CHANNEL_ID_COLUMN+" = ? and "+WHISPER_ID_COLUMN+" = ?";
				whereArgs=new String[] {channelID,whisperID};
			}
			else if(!TextUtils.isEmpty(channelID))
			{
				where=CHANNEL_ID_COLUMN+" = ?";
				whereArgs=new String[] {channelID};
			}
			else
			{
				where=WHISPER_ID_COLUMN+" = ?";
				whereArgs=new String[] {whisperID};
			}
			// The limit string "offset,count" is SQLite's LIMIT offset, count form. For example,
			// indexoffset 20 and limit 10 give "20,10", which skips the 20 newest rows by _id and
			// returns the next 10.
			cursor = db.query("fmessage", null, where,whereArgs, null, null, ID_COLUMN+" desc",indexoffset+","+limit);
			while (cursor.moveToNext()) {
				MapHolder map = new MapHolder();
				Map msg = new HashMap();
				msg.put("id", cursor.getLong(0));
				msg.put("channelId", cursor.getString(1));
				msg.put(WHISPER_ID_COLUMN, cursor.getString(2));
				msg.put(SEND_ID_COLUMN, cursor.getLong(3));
				msg.put(MSG_ID_COLUMN, cursor.getLong(4));
				msg.put(CMSG_ID_COLUMN, cursor.getLong(5));
				msg.put(TYPE_COLUMN, cursor.getString(6));
				msg.put(STATUS_COLUMN, cursor.getInt(7));
				msg.put(F_STATUS_COLUMN, cursor.getInt(8));
				msg.put(TIME_COLUMN, cursor.getLong(9));
				msg.put(CONTENT_COLUMN, cursor.getString(10));
				map.setMap(msg);
				msgList.add(map);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgList;
	}
	//标记已读
	public long markAsRead(long msgid)
	{
		// Sets f_status from the 1 written at insert to 0 for the row with this msgid. Retries
		// once if the update throws; -1 means both attempts failed.
		ContentValues values = new ContentValues();
		values.put(F_STATUS_COLUMN, CODE_0);
		long row= -1;
		try{
			row = db.update("fmessage", values, MSG_ID_COLUMN + " = ?", new String[] { String.valueOf(msgid) });
		}catch(Exception e)
		{
			try {
				row = db.update("fmessage", values, MSG_ID_COLUMN + " = ?", new String[] { String.valueOf(msgid) });
			}catch(Exception x) {
				x.printStackTrace();
				e.printStackTrace();
			}
		}
		return row;
	}
}
