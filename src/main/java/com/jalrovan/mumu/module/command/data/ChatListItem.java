package com.jalrovan.mumu.module.command.data;

/**
 * One line of the lock-screen notice: what arrived (title, content), how many times, and the
 * command a tap runs.
 */
public class ChatListItem {

    public long uid;
    public int id;
    public String cmd;
    public String data;
    public String title;
    public String content;
    private int count;

    public ChatListItem(long uid, int id, String cmd, String data, String title, String content) {
        update(uid, id, cmd, data, title, content);
    }

    public void reset() {
        title = null;
        content = null;
    }

    /**
     * The same kind of notice again: its text is replaced and its count grows.
     */
    public void update(long uid, int id, String cmd, String data, String title, String content) {
        this.uid = uid;
        this.id = id;
        this.cmd = cmd;
        this.data = data;
        this.title = title;
        this.content = content;
        count++;
    }

    public int getCount() {
        return count;
    }
}
