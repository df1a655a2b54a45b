// Stand-in API server's data, in memory: accounts, the app's log entries, the remote config and the latest release.
package com.jalrovan.mumu.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class Account {
        public final long uid;
        /** The login key: the cookie's key=, handed out at login. */
        public String sid = UUID.randomUUID().toString().replace("-", "");
        public String username;
        /** The password as the app sends it: its MD5, lower-case hex. */
        public String password;
        public String phone = "";
        public String nickname = "";
        public int sex;
        public int age;
        public String avatar = "";
        /** 1 while the app is in the foreground (Foreground stat). */
        public int foreground;
        /** The privileges granted, pri_* -> 1; a test may grant or withhold any. */
        public final JSONObject privileges = new JSONObject();
        /** The badge counts getUnread reports, label -> count (and a text under "unread_" + label). */
        public final JSONObject unread = new JSONObject();
        /** Gold coins: the balance the wallet shows and purchases spend. */
        public int goldcoin;

        Account(long uid) {
            this.uid = uid;
            // A new account may chat, follow, pursue, invite and post nearby; the search and
            // filter, big pictures, contacts and private photos wait for its video certification.
            for (String p : new String[]{"pri_chat", "pri_follow", "pri_pursue", "pri_invite_notify", "pri_nearmsg"}) {
                try {
                    privileges.put(p, 1);
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    /** Every AppendLog / appendErrLog entry, in arrival order, with "api" naming which. */
    public final List<JSONObject> logs = new ArrayList<>();
    /** getConfig's sections. */
    public final JSONObject config;
    /** The newest release checkVersion offers: ver 0 means none. */
    public int releaseVer;
    public int releaseForce;
    public String releaseTitle = "";
    public String releaseUrl = "";
    public final JSONArray releaseNotes = new JSONArray();
    private long nextUid = 10001;

    public Store() {
        try {
            config = new JSONObject()
                    .put("common", new JSONObject().put("company_tel", "010-12345678")
                            .put("company_email", "service@mumu.example").put("company_qq", "800012345"))
                    .put("kf_info", new JSONObject().put("kf_msg", "您好，我是慕慕客服，有什么可以帮您？").put("kf_img", ""))
                    .put("msg_template", new JSONObject().put("msg_hi_sender", "你觉得%s很赞，给TA打了个招呼~")
                            .put("msg_hi_receiver", "%s觉得你很赞，给你打了个招呼~"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new account; tests and the start host make one directly, the app's sign-up endpoints too. */
    public synchronized Account addAccount(String username, String password) {
        Account a = new Account(nextUid++);
        a.username = username;
        a.password = md5(password);
        a.nickname = username;
        accounts.put(a.uid, a);
        return a;
    }

    public synchronized Account findByName(String username) {
        for (Account a : accounts.values()) {
            if (username != null && username.equals(a.username)) return a;
        }
        return null;
    }

    /** The account a "uid=..;key=.." cookie names, or null. */
    public synchronized Account fromCookie(String cookie) {
        if (cookie == null) return null;
        String uid = null, key = null;
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length < 2) continue;
            if (kv[0].equals("uid")) uid = kv[1];
            if (kv[0].equals("key")) key = kv[1];
        }
        try {
            Account a = uid == null ? null : accounts.get(Long.parseLong(uid));
            return a != null && a.sid.equals(key) ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
