// Stand-in API server's message centre endpoints: the people I marked, who wrote to me (new messages) and taking them off, one sender's profile with our messages.
package com.jalrovan.mumu.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The new-messages list holds, for each account that sent me private messages, the newest of them
 * and how many came since I last took that sender off the list; newest sender first. A message's
 * text is its words, or what kind of message it was.
 */
public class MessageCentreApi {
    /** For each account, the senders it took off its new-messages list, with the last msgid then. */
    public final Map<Long, Map<Long, Long>> cleared = new HashMap<>();

    public static MessageCentreApi register(ApiServer api) {
        MessageCentreApi m = new MessageCentreApi();
        api.on("markList", call -> {
            Store.Account me = call.user();
            List<JSONObject> rows = new ArrayList<>();
            for (long uid : api.data.marks.getOrDefault(me.uid, new LinkedHashSet<>())) {
                Store.Account a = api.store.accounts.get(uid);
                if (a != null) rows.add(new JSONObject().put("uid", a.uid).put("nickname", a.nickname).put("avatar", a.avatar));
            }
            return new JSONObject().put("users", page(rows, call.params));
        });
        api.on("newMsgList", call -> {
            Store.Account me = call.user();
            Map<Long, JSONObject> bySender = new LinkedHashMap<>();
            Map<Long, Long> gone = m.cleared.getOrDefault(me.uid, new HashMap<>());
            for (ChatApi.Message msg : api.messages.messages) {
                if (msg.to != me.uid || !msg.tag.isEmpty() || msg.msgid <= gone.getOrDefault(msg.from, 0L)) continue;
                Store.Account a = api.store.accounts.get(msg.from);
                JSONObject row = bySender.remove(msg.from);
                int count = row == null ? 1 : row.getInt("count") + 1;
                bySender.put(msg.from, new JSONObject().put("uid", msg.from).put("count", count)
                        .put("nickname", a == null ? "" : a.nickname).put("avatar", a == null ? "" : a.avatar)
                        .put("content", text(msg.content)).put("tm", msg.content.optLong("tm")).put("msgid", msg.msgid));
            }
            List<JSONObject> rows = new ArrayList<>(bySender.values());
            java.util.Collections.reverse(rows);
            return new JSONObject().put("msgs", page(rows, call.params));
        });
        api.on("deleteNewMsg", call -> {
            Store.Account me = call.user();
            long uid = call.params.optLong("uid");
            long last = 0;
            for (ChatApi.Message msg : api.messages.messages) {
                if (msg.to == me.uid && msg.from == uid) last = msg.msgid;
            }
            if (last == 0) throw new ApiServer.Fail("1004", "消息不存在");
            m.cleared.computeIfAbsent(me.uid, k -> new HashMap<>()).put(uid, last);
            return null;
        });
        api.on("msgUserInfo", call -> {
            Store.Account me = call.user();
            Store.Account a = api.store.accounts.get(call.params.optLong("uid"));
            if (a == null) throw new ApiServer.Fail("1006", "用户不存在");
            JSONObject fields = api.center.profile(a).fields;
            JSONArray connection = new JSONArray();
            if (api.data.marks.getOrDefault(me.uid, new LinkedHashSet<>()).contains(a.uid)) connection.put("我标记了TA");
            if (api.data.marks.getOrDefault(a.uid, new LinkedHashSet<>()).contains(me.uid)) connection.put("TA标记了我");
            JSONArray dynamics = new JSONArray();
            for (DataApi.Dynamic d : api.data.dynamics.values()) {
                if (d.uid == a.uid) dynamics.put(d.content);
            }
            List<JSONObject> msgs = new ArrayList<>();
            for (ChatApi.Message msg : api.messages.messages) {
                if (msg.tag.isEmpty() && (msg.from == a.uid && msg.to == me.uid || msg.from == me.uid && msg.to == a.uid)) {
                    msgs.add(0, new JSONObject().put("msgid", msg.msgid).put("uid", msg.from).put("type", msg.content.optString("type"))
                            .put("content", text(msg.content)).put("tm", msg.content.optLong("tm")));
                }
            }
            JSONObject uinfo = new JSONObject().put("uid", a.uid).put("nickname", a.nickname).put("avatar", a.avatar)
                    .put("age", a.age).put("height", fields.optInt("height")).put("workunit", fields.optString("workunit"))
                    .put("province", fields.optString("province")).put("city", fields.optString("city"))
                    .put("connection", connection).put("dynum", dynamics.length()).put("dynamics", dynamics);
            return new JSONObject().put("uinfo", uinfo).put("messages", page(msgs, call.params));
        });
        return m;
    }

    static String text(JSONObject content) {
        switch (content.optString("type")) {
            case "text": return content.optString("content");
            case "pic": return "[图片]";
            case "voice": return "[语音]";
            case "give_present": case "thx_present": return "[礼物]";
            case "say_hello": return "[打招呼]";
            default: return "";
        }
    }

    /** Page cur (from 1) of ps rows, with the paging the app reads. */
    static JSONObject page(List<JSONObject> rows, JSONObject p) throws Exception {
        int cur = Math.max(1, p.optInt("cur", 1)), ps = Math.max(1, p.optInt("ps", 10));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(rows.size(), cur * ps); i++) list.put(rows.get(i));
        JSONObject pages = new JSONObject().put("cur", cur).put("ps", ps).put("total", rows.size())
                .put("pn", Math.max(1, (rows.size() + ps - 1) / ps));
        return new JSONObject().put("pages", pages).put("list", list);
    }
}
