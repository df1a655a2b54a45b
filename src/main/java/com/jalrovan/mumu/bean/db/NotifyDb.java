package com.jalrovan.mumu.bean.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalrovan.mumu.module.app.App;

import java.util.ArrayList;

/**
 * The notification centre's store: the system notices kept for this user, newest first.
 */
public class NotifyDb extends SQLiteOpenHelper {

    private static NotifyDb instance;

    public static synchronized NotifyDb getInstance() {
        if (instance == null) {
            instance = new NotifyDb();
        }
        return instance;
    }

    private NotifyDb() {
        super(App.appContext, "notify.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS notify(notifyId integer primary key, uid integer, "
                + "sys_notify text, unread integer, type integer, msgid text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insert(NotifyRecord record) {
        ContentValues values = new ContentValues();
        // Two notices in the same millisecond keep both: the later one takes the next free id.
        while (find(record.notifyId) != null) {
            record.notifyId++;
        }
        values.put("notifyId", record.notifyId);
        values.put("uid", record.uid);
        values.put("sys_notify", record.sysNotify);
        values.put("unread", record.unread);
        values.put("type", record.type);
        values.put("msgid", record.messageId);
        getWritableDatabase().insert("notify", null, values);
    }

    private NotifyRecord find(long notifyId) {
        ArrayList<NotifyRecord> list = query("notifyId = ?", new String[]{String.valueOf(notifyId)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The user's notices from offset on, at most count of them, newest first.
     */
    public ArrayList<NotifyRecord> list(long uid, int offset, int count) {
        return query("uid = ?", new String[]{String.valueOf(uid)}, offset + "," + count);
    }

    private ArrayList<NotifyRecord> query(String where, String[] args, String limit) {
        ArrayList<NotifyRecord> list = new ArrayList<NotifyRecord>();
        Cursor c = getReadableDatabase().query("notify", null, where, args, null, null, "notifyId desc", limit);
        while (c.moveToNext()) {
            NotifyRecord r = new NotifyRecord();
            r.notifyId = c.getLong(c.getColumnIndex("notifyId"));
            r.uid = c.getLong(c.getColumnIndex("uid"));
            r.sysNotify = c.getString(c.getColumnIndex("sys_notify"));
            r.unread = c.getInt(c.getColumnIndex("unread"));
            r.type = c.getInt(c.getColumnIndex("type"));
            r.messageId = c.getString(c.getColumnIndex("msgid"));
            list.add(r);
        }
        c.close();
        return list;
    }

    public int count() {
        return count("uid = ?", new String[]{String.valueOf(App.uid)});
    }

    public int countUnread(long uid) {
        return count("uid = ? and unread = 1", new String[]{String.valueOf(uid)});
    }

    private int count(String where, String[] args) {
        Cursor c = getReadableDatabase().query("notify", new String[]{"count(*)"}, where, args, null, null, null);
        int n = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return n;
    }

    public void markRead(long notifyId) {
        update("notifyId = ?", new String[]{String.valueOf(notifyId)});
    }

    public void markAllRead(long uid) {
        update("uid = ?", new String[]{String.valueOf(uid)});
    }

    private void update(String where, String[] args) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        getWritableDatabase().update("notify", values, where, args);
    }
}
