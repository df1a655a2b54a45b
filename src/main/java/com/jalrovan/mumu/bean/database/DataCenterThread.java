package com.jalrovan.mumu.bean.database;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.jalrovan.mumu.module.app.App;

/**
 * Worker thread that owns the looper and the three DAOs; every database call from DataCenter runs
 * here in order.
 */
public class DataCenterThread extends Thread {

    public Handler handler = null;
    DataCenter dataCenter = null;
    private DatabaseManager databaseManager = null;
    private SQLiteDatabase database = null;
    FLetterDao letterTable;
    MessageDao messageTable;
    ProfileDao profileTable;
    /** Whose database this worker has open: each user has a file of their own. */
    final long uid = App.uid;

    /**
     * The database is opened on the calling thread, before the worker starts, and all three DAOs
     * share that one connection.
     */
    public DataCenterThread() {
        dataCenter = DataCenter.getInstance();

        databaseManager = DatabaseManager.getInstance();
        database = databaseManager.getDatabase();
        letterTable = new FLetterDao(database);
        messageTable = new MessageDao(database);
        profileTable = new ProfileDao(database);
    }

    /**
     * start() may be called only once per Thread object, so a second call leaves the worker as
     * it is.
     */
    public void startWorker() {
        if (getState() != Thread.State.NEW) {
            return;
        }
        if (handler != null) {
            handler.getLooper().quit();
        }
        start();
    }

    public void stopWorker() {
        if (handler != null) {
            handler.getLooper().quit();
        }
    }

    /**
     * Another user logged in: what is queued for this user's database still runs, then the
     * database closes and the worker ends.
     */
    public void retire() {
        if (handler == null) {
            release();
            stopWorker();
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                release();
                Looper.myLooper().quit();
            }
        });
    }

    public void release() {
        if (database != null) {
            database.close();
            database = null;
        }
        if (databaseManager != null) {
            databaseManager.close();
            databaseManager = null;
        }
    }

    /**
     * The handler is published only after the looper is prepared, which is why callers poll for it
     * to become non-null.
     */
    @Override
    public void run() {
        Looper.prepare();
        handler = new DataCenterHandler(this);
        Looper.loop();
    }

}
