/*
 * Queues database work for the logged-in user onto one background worker and passes results back
 * to registered listeners. Each request method calls ensureReady, then sends a Message whose what
 * code names the operation and whose Bundle carries the arguments. DataCenterHandler reads the
 * same keys and answers through notifyListeners with the same code. The worker and the singleton
 * are static and shared by all callers, and a worker open for another uid is retired first.
 * Without a uid, or without a handler in time, the request is dropped with no callback.
 */
package com.jalrovan.mumu.bean.database;

import android.os.Bundle;
import android.os.Message;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DataCenter {
    /**
     * Worker for the current uid; null until one is started, and null again after retire or
     * release.
     */
    private static DataCenterThread thread = null;
    private static DataCenter instance = null;
    /**
     * Holds ResultListener objects; every access locks on the list itself.
     */
    private List listeners = null;

    public DataCenter() {
        listeners = (List) (new LinkedList());
    }

    /**
     * Lazily made; DataCenterThread's constructor calls this too, so the worker reports to the
     * same instance callers register on.
     */
    public static DataCenter getInstance() {
        if (instance == null) {
            instance = new DataCenter();
        }
        return instance;
    }

    /**
     * Needs ensureReady to have passed, since thread.handler is dereferenced; messages queue on
     * the worker's looper in send order.
     */
    private void sendToThread(Message msg, Bundle bundle) {
        msg.setData(bundle);
        thread.handler.sendMessage(msg);
    }

    /**
     * With uid 0 no worker starts. Example: a worker for uid 5 while App.uid is 7 is retired, and
     * a new one for 7 is started.
     */
    public static void ensureStarted() {
        if (instance == null) {
            instance = new DataCenter();
        }
        if (App.uid != 0l) {
            retireOtherUsers();
            if (thread == null) {
                thread = new DataCenterThread();
                thread.startWorker();
            }
        }
    }

    /** A worker on another user's database gives way to one on the logged-in user's. */
    private static synchronized void retireOtherUsers() {
        // While App.uid is 0 the running worker is kept, whatever its uid.
        if (thread != null && App.uid != 0l && thread.uid != App.uid) {
            thread.retire();
            thread = null;
        }
    }

    /**
     * Called on the worker thread, so onResult runs there with the list locked; each listener gets
     * every code and must filter by msgType.
     */
    public void notifyListeners(int msgType, boolean result, Bundle bundle) {
        synchronized (listeners) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                ((ResultListener) i.next()).onResult(msgType, result, bundle);
            }
        }
    }

    /**
     * Code 9: the result comes under queryProfile, or false when no profile exists.
     */
    public void queryUserProfile(long channelID) {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 9;

        Bundle bundle = new Bundle();
        bundle.putLong("userid", channelID);
        sendToThread(msg, bundle);
    }

    /**
     * Code 10 inserts when no profile exists for userid, else updates; the values come back as a
     * map under userProfile.
     */
    public void saveUserProfile(long userid, String name, int gender,
                                String avatar, String aboutme, int isVip, int rating, long time) {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 10;

        Bundle bundle = new Bundle();
        bundle.putLong("userid", userid);
        bundle.putString("name", name);
        bundle.putInt("gender", gender);
        bundle.putString("avatar", avatar);
        bundle.putString("aboutme", aboutme);
        bundle.putInt("isVip", isVip);
        bundle.putInt("rating", rating);
        bundle.putLong("time", time);

        sendToThread(msg, bundle);
    }

    /**
     * Values reach the handler by bundle key, not parameter name: letter as avatar, name as
     * nickname, iconId as aboutme, type as isVip.
     */
    public void updateUserInfo(long channelID, String letter, String name,
                               String iconId, int type) {

        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 3;

        Bundle bundle = new Bundle();
        bundle.putLong("userid", channelID);
        bundle.putString("avatar", letter);
        bundle.putString("nickname", name);
        bundle.putString("aboutme", iconId);
        bundle.putInt("isVip", type);

        sendToThread(msg, bundle);
    }

    /**
     * Identity check with ==, so adding the same listener twice still yields one callback per
     * result.
     */
    public void addListener(ResultListener listener) {
        synchronized (listeners) {
            if (listeners == null) {
                return;
            }
            boolean listenerExist = false;
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                ResultListener resultListener = (ResultListener) iter.next();
                if (resultListener == null) {
                    continue;
                }
                if (resultListener == listener) {
                    listenerExist = true;
                    break;
                }
            }
            if (!listenerExist) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Code 4 stores the message as received; the handler decides whether a letter row is written
     * first.
     */
    public void saveMessage(ChatMessage msg) {
        if (!ensureReady()) {
            return;
        }

        Message message = thread.handler.obtainMessage();
        message.what = 4;

        Bundle bundle = new Bundle();
        bundle.putSerializable("message", msg);

        sendToThread(message, bundle);
    }

    /**
     * The caller picks the code; the wrappers below use 12, 13 and 15, and the handler only logs a
     * code it does not know.
     */
    public void sendMessage(ChatMessage msg, int what) {
        if (!ensureReady()) {
            return;
        }

        Message message = thread.handler.obtainMessage();
        message.what = what;

        Bundle bundle = new Bundle();
        bundle.putSerializable("message", msg);

        sendToThread(message, bundle);
    }

    /**
     * The argument goes under the key sql and is handed unchanged to queryLettersBySql.
     */
    public void queryLetters(String aliasID) {

        if (!ensureReady()) {
            return;
        }
        Message msg = thread.handler.obtainMessage();
        msg.what = 1;

        Bundle bundle = new Bundle();
        bundle.putString("sql", aliasID);

        sendToThread(msg, bundle);
    }

    /**
     * Code 16 calls markPendingSentFor for this channel and user and echoes the userid.
     */
    public void deleteChannelUser(String channelID, long letterUID) {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 16;

        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putLong("userid", letterUID);

        sendToThread(msg, bundle);
    }

    public void queryMessages(String channelID, String whisperID, int MessageNum) {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 8;

        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putString("whisperID", whisperID);
        bundle.putInt("number", MessageNum);

        sendToThread(msg, bundle);
    }

    /**
     * offset is a page index and limit the page size; offset 2 with limit 20 skips 40 rows and
     * returns up to 20.
     */
    public void queryMessagesPaged(String channelID, String whisperID, int offset, int limit) {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 14;

        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putString("whisperID", whisperID);
        bundle.putInt("start", offset);
        bundle.putInt("offset", limit);

        sendToThread(msg, bundle);
    }

    /**
     * Code 17 marks the message failed before reading it back; listeners hear nothing unless both
     * steps succeed.
     */
    public void queryMessageById(final long msgid) {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 17;

        Bundle bundle = new Bundle();
        bundle.putLong("msgid", msgid);

        sendToThread(msg, bundle);
    }

    public void updateMessage(ChatMessage msg) {
        if (!ensureReady()) {
            return;
        }

        Message message = thread.handler.obtainMessage();
        message.what = 5;

        Bundle bundle = new Bundle();
        bundle.putSerializable("message", msg);

        sendToThread(message, bundle);
    }

    /**
     * What is queued still runs, then the database closes and the worker ends.
     */
    public void release() {
        // Listeners and the instance stay, so the next request with a uid set starts a fresh
        // worker.
        if (thread != null) {
            thread.retire();
            thread = null;
        }
    }

    /**
     * Code 19 deletes the letter row for this id and always reports success.
     */
    public void deleteUserProfile(long channelID) {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 19;

        Bundle bundle = new Bundle();
        bundle.putLong("userid", channelID);

        sendToThread(msg, bundle);
    }

    public void insertMessage(ChatMessage msg) {
        if (!ensureReady()) {
            return;
        }

        Message message = thread.handler.obtainMessage();
        message.what = 6;

        Bundle bundle = new Bundle();
        bundle.putSerializable("message", msg);

        sendToThread(message, bundle);
    }

    /**
     * If a worker exists, waits at most 3 x 200 ms for its handler to appear; after that the
     * handler may still be null. Returns whether a worker with a handler is there to take a request.
     */
    public boolean ensureReady() {
        // A worker is started first when none exists and a user is set, so the wait below also
        // covers a new worker's handler.
        retireOtherUsers();
        if (App.uid != 0l && thread == null) {
            thread = new DataCenterThread();
            thread.startWorker();
        }
        if (thread != null) {
            // At most three 200 ms sleeps block the caller; an interrupted sleep is logged and not
            // counted.
            int i = 3;
            while (thread.handler == null) {
                try {
                    if (i < 1) {
                        break;
                    }

                    Thread.sleep(200);
                    i--;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (App.uid != 0l) {
            if (thread == null) {
                thread = new DataCenterThread();
                thread.startWorker();
            }

            if (thread != null && thread.handler == null) {
            }
        }
        // On false the caller returns and no listener is notified.
        return thread != null && thread.handler != null;
    }

    /**
     * Code 20 calls markAsRead; the key here is msgID, while code 17 uses msgid.
     */
    public void deleteMessage(long msgid) {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 20;

        Bundle bundle = new Bundle();
        bundle.putLong("msgID", msgid);

        sendToThread(msg, bundle);
    }

    /**
     * Code 7: a whisper message already stored under its local id reports success without a second
     * insert.
     */
    public void saveOrUpdateMessage(ChatMessage msg) {
        if (!ensureReady()) {
            return;
        }

        Message message = thread.handler.obtainMessage();
        message.what = 7;

        Bundle bundle = new Bundle();
        bundle.putSerializable("message", msg);

        sendToThread(message, bundle);
    }

    /**
     * Code 21 needs no arguments, hence the empty bundle; it always reports success.
     */
    public void clearAllData() {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 21;

        sendToThread(msg, new Bundle());
    }

    public void updateLetterItem(ChatMessage msg) {
        sendMessage(msg, 15);
    }

    public void clearLetters() {
        if (!ensureReady()) {
            return;
        }

        Message msg = thread.handler.obtainMessage();
        msg.what = 18;

        sendToThread(msg, new Bundle());
    }

    public void saveLetterMessage(ChatMessage msg) {
        sendMessage(msg, 12);
    }

    public void saveMessageWithLetter(ChatMessage msg) {
        sendMessage(msg, 13);
    }

}
