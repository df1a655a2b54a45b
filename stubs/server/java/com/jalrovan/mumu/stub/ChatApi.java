// Stand-in API server's chat endpoints: messages stored and relayed through the chat server, channel history, deletion, gifts, uploads, short profiles, coin balance pushes.
package com.jalrovan.mumu.stub;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every message sent through the API is kept here and handed to the chat server, which writes
 * it to its receiver's socket (or to every member of its channel), in the order they were sent.
 */
public class ChatApi {

    /** A stored message: its id, sender, receiver (0 for a whole channel), channel tag and content. */
    public static class Message {
        public final long msgid;
        public final long from;
        public final long to;
        public final String tag;
        public final JSONObject content;

        Message(long msgid, long from, long to, String tag, JSONObject content) {
            this.msgid = msgid;
            this.from = from;
            this.to = to;
            this.tag = tag;
            this.content = content;
        }
    }

    public final List<Message> messages = new ArrayList<>();
    /** The gifts that can be sent, by gid: {name, img, info, price}. */
    public final Map<Long, JSONObject> gifts = new LinkedHashMap<>();
    /** Each gift given, by record id: {gid, from, to, thanked}. */
    public final Map<Long, JSONObject> giftRecords = new LinkedHashMap<>();
    /** The activity centre's activities, newest first: {id, title, tm, timeout, pic, style, content:{pic, text, buts}}. */
    public final List<JSONObject> activities = new ArrayList<>();
    /** Uploaded files by name, served under /files/. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final ApiServer api;
    private long nextMsgId = 1001;
    private long nextRecordId = 1;

    private ChatApi(ApiServer api) {
        this.api = api;
    }

    public static ChatApi register(ApiServer api) throws IOException {
        ChatApi chat = new ChatApi(api);
        api.chat = new ChatServer();
        Store store = api.store;
        api.on("sendMsg", call -> {
            JSONObject content = call.params.optJSONObject("content");
            if (content == null || content.optString("type").isEmpty()) throw new ApiServer.Fail("1001", "消息内容为空");
            return chat.send(call.user(), call.params.optString("tag"), call.params.optLong("to"), content);
        });
        api.on("sendGiftMsg", call -> {
            Store.Account a = call.user();
            long to = call.params.optLong("to");
            JSONObject content = call.params.optJSONObject("content");
            JSONObject gift = chat.gifts.get(content == null ? 0 : content.optLong("gid"));
            Store.Account receiver = store.accounts.get(to);
            if (gift == null || receiver == null) throw new ApiServer.Fail("1002", "礼物不存在");
            if (a.goldcoin < gift.optInt("price")) throw new ApiServer.Fail("3001", "金币不足");
            a.goldcoin -= gift.optInt("price");
            chat.pushBalance(a, "赠送" + gift.optString("name"));
            long record = chat.nextRecordId++;
            chat.giftRecords.put(record, new JSONObject().put("gid", content.optLong("gid")).put("from", a.uid).put("to", to));
            return chat.send(a, call.params.optString("tag"), to, giftContent("give_present", gift, content.optLong("gid"), record, a, receiver));
        });
        api.on("sendGiftReceiveMsg", call -> {
            Store.Account a = call.user();
            JSONObject content = call.params.optJSONObject("content");
            JSONObject record = chat.giftRecords.get(content == null ? 0 : content.optLong("gift_record_id"));
            if (record == null || record.optLong("to") != a.uid || record.optBoolean("thanked")) {
                throw new ApiServer.Fail("1003", "不能答谢这个礼物");
            }
            record.put("thanked", true);
            Store.Account giver = store.accounts.get(record.optLong("from"));
            JSONObject thanks = giftContent("thx_present", chat.gifts.get(record.optLong("gid")), record.optLong("gid"),
                    content.optLong("gift_record_id"), a, giver);
            return chat.send(a, call.params.optString("tag"), giver.uid, thanks);
        });
        api.on("recentTagMsg", call -> {
            call.user();
            String tag = call.params.optString("tag");
            long last = call.params.optLong("last_msgid");
            JSONArray msgs = new JSONArray();
            for (Message m : chat.messages) {
                if (tag.equals(m.tag) && m.to == 0 && m.msgid > last) {
                    msgs.put(new JSONObject().put("from", m.from).put("msgid", m.msgid).put("content", m.content));
                }
            }
            return new JSONObject().put("msgs", msgs);
        });
        api.on("deleteMsg", call -> {
            Store.Account a = call.user();
            long msgid = call.params.optLong("msgid");
            for (Iterator<Message> it = chat.messages.iterator(); it.hasNext(); ) {
                Message m = it.next();
                if (m.msgid == msgid && m.from == a.uid) {
                    it.remove();
                    // The other side removes it too.
                    chat.relay(new Message(chat.nextMsgId++, a.uid, m.to, m.tag,
                            new JSONObject().put("type", "del_msg").put("deleteMsgid", msgid)));
                    return null;
                }
            }
            throw new ApiServer.Fail("1004", "消息不存在");
        });
        api.on("appProfileSimple", call -> {
            call.user();
            JSONArray list = new JSONArray();
            JSONArray uids = call.params.optJSONArray("uidlist");
            for (int i = 0; uids != null && i < uids.length(); i++) {
                Store.Account p = store.accounts.get(uids.optLong(i));
                if (p != null) {
                    list.put(new JSONObject().put("uid", p.uid).put("isvip", 0).put("grade", 0).put("gender", p.sex)
                            .put("nickname", p.nickname).put("avatar", p.avatar).put("aboutme", ""));
                }
            }
            return new JSONObject().put("list", list);
        });
        api.on("reqActList", call -> {
            int cur = Math.max(1, call.params.optInt("cur", 1)), ps = Math.max(1, call.params.optInt("ps", 10));
            JSONArray list = new JSONArray();
            for (int i = (cur - 1) * ps; i < Math.min(chat.activities.size(), cur * ps); i++) list.put(chat.activities.get(i));
            JSONObject pages = new JSONObject().put("cur", cur).put("ps", ps).put("total", chat.activities.size())
                    .put("pn", (chat.activities.size() + ps - 1) / ps);
            return new JSONObject().put("events", new JSONObject().put("pages", pages).put("list", list));
        });
        api.on("reqActDetails", call -> {
            for (JSONObject a : chat.activities) {
                if (a.optLong("id") == call.params.optLong("id")) return a;
            }
            throw new ApiServer.Fail("1007", "活动不存在");
        });
        api.on("uploadfile", call -> {
            // Sign-up uploads its avatar before the account exists, so no login is asked for.
            String name = chat.files.size() + 1 + "_" + multipartFileName(call);
            chat.files.put(name, multipartFile(call));
            return new JSONObject().put("file_s_path", "files/" + name).put("file_http_path", api.url() + "files/" + name);
        });
        return chat;
    }

    /** Stores a message from a and relays it; the reply carries its msgid. */
    public synchronized JSONObject send(Store.Account a, String tag, long to, JSONObject content) throws Exception {
        if (to == 0 && tag.isEmpty()) throw new ApiServer.Fail("1005", "没有接收者");
        // The system account (1) and customer service (2) are the server's own.
        if (to > 2 && !api.store.accounts.containsKey(to)) throw new ApiServer.Fail("1006", "用户不存在");
        if (!content.has("tm")) content.put("tm", System.currentTimeMillis());
        Message m = new Message(nextMsgId++, a.uid, to, tag, content);
        messages.add(m);
        relay(m);
        return new JSONObject().put("msgid", m.msgid);
    }

    /** The server's push of a's coin balance as it changed, and why: from the system (1), with no message id (-1). */
    public void pushBalance(Store.Account a, String why) throws Exception {
        api.chat.deliver(a.uid, -1, 1, "", new JSONObject().put("balance", a.goldcoin).put("balance_change", why).toString());
    }

    private void relay(Message m) {
        if (m.to != 0) {
            api.chat.deliver(m.to, m.msgid, m.from, m.tag, m.content.toString());
        } else {
            api.chat.broadcast(m.tag, m.msgid, m.from, m.content.toString());
        }
    }

    private static JSONObject giftContent(String type, JSONObject gift, long gid, long record, Store.Account from,
                                          Store.Account to) throws Exception {
        return new JSONObject().put("type", type).put("gift_id", gid).put("gift_record_id", record)
                .put("gift_name", gift.optString("name")).put("gift_img", gift.optString("img"))
                .put("gift_info", gift.optString("info")).put("f_nickname", from.nickname)
                .put("t_nickname", to.nickname).put("t_uid", to.uid);
    }

    /** The bytes of the multipart body's file part. */
    private static byte[] multipartFile(ApiServer.Call call) {
        byte[] body = call.body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + call.contentType.substring(call.contentType.indexOf("boundary=") + 9).split(";")[0];
        int part = text.indexOf("filename=");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return Arrays.copyOfRange(body, start, end);
    }

    private static String multipartFileName(ApiServer.Call call) {
        String text = new String(call.body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("filename=\"") + 10;
        String name = text.substring(at, text.indexOf('"', at));
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /** GET /files/name: an uploaded file. */
    void serveFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // A resized image's address ends in the image service's "@<size>..." suffix: the file is the same.
        String name = path.substring(path.lastIndexOf('/') + 1).split("@")[0];
        byte[] data;
        synchronized (api.store) {
            data = files.get(name);
        }
        ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (data != null) os.write(data);
        }
    }
}
