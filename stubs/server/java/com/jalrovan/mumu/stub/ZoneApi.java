// Stand-in API server's zone endpoints: topics published, listed, tagged, joined, left, closed and reported; their rooms' members; the rooms each user entered.
package com.jalrovan.mumu.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A topic lives from its publishing for its hours, until its owner closes it; it is listed
 * pinned first (priority), then newest first. Its chat room is the chat channel "topic_" + tid:
 * joining adds the caller to the channel and tells the room ("join_topic"), leaving does the
 * reverse ("leave_topic"); both messages carry the room as joining answers it.
 */
public class ZoneApi {

    public static class Topic {
        public final long tid;
        public final long uid;
        public final String title;
        public final String tag;
        public final JSONArray pics;
        public final double lat;
        public final double lng;
        public final long tm;
        public final long end;
        public int priority;
        public boolean closed;
        /** Who is in the room now, in joining order. */
        public final Set<Long> members = new LinkedHashSet<>();
        public final Set<Long> reports = new HashSet<>();

        Topic(long tid, long uid, String title, String tag, JSONArray pics, double lat, double lng, long end) {
            this.tid = tid;
            this.uid = uid;
            this.title = title;
            this.tag = tag;
            this.pics = pics;
            this.lat = lat;
            this.lng = lng;
            this.tm = System.currentTimeMillis();
            this.end = end;
        }

        public String chatTag() {
            return "topic_" + tid;
        }

        public boolean open() {
            return !closed && System.currentTimeMillis() < end;
        }
    }

    public final Map<Long, Topic> topics = new LinkedHashMap<>();
    /** The rooms each user entered, the latest last. */
    public final Map<Long, LinkedHashSet<Long>> entered = new HashMap<>();
    private final ApiServer api;
    private long nextTid = 1;

    private ZoneApi(ApiServer api) {
        this.api = api;
    }

    public static ZoneApi register(ApiServer api) {
        ZoneApi zone = new ZoneApi(api);
        api.on("topicPublish", zone::publish);
        api.on("topicList", call -> zone.list(call.user(), call.params));
        api.on("topicTags", call -> zone.tags(call.user(), call.params));
        api.on("topicJoin", call -> zone.join(call.user(), call.params));
        api.on("topicLeave", call -> {
            Store.Account me = call.user();
            Topic t = zone.topic(call.params);
            if (t.members.remove(me.uid)) zone.tell(me, t, "leave_topic");
            if (api.chat != null) api.chat.leave(t.chatTag(), me.uid);
            return null;
        });
        api.on("topicUsers", call -> {
            Store.Account me = call.user();
            List<Long> members = new ArrayList<>(zone.topic(call.params).members);
            return new JSONObject().put("users", zone.page(members, call.params, 20, uid -> api.center.userJson(api.store.accounts.get(uid), me, 0)));
        });
        api.on("topicClose", call -> {
            Topic t = zone.topic(call.params);
            if (t.uid != call.user().uid) throw new ApiServer.Fail("4005", "只有发起人可以关闭话题");
            t.closed = true;
            return null;
        });
        api.on("topicReport", call -> {
            Store.Account me = call.user();
            Topic t = zone.topic(call.params);
            if (t.uid == me.uid) throw new ApiServer.Fail("4006", "不能举报自己的话题");
            if (!t.reports.add(me.uid)) throw new ApiServer.Fail("4007", "你已经举报过这个话题");
            return null;
        });
        api.on("topicHistory", call -> {
            Store.Account me = call.user();
            List<Long> tids = new ArrayList<>(zone.entered.getOrDefault(me.uid, new LinkedHashSet<>()));
            java.util.Collections.reverse(tids);
            return new JSONObject().put("summary", "").put("cursor", 0)
                    .put("topics", zone.page(tids, call.params, 10, tid -> zone.topicJson(zone.topics.get(tid))));
        });
        return zone;
    }

    private Object publish(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        JSONObject p = call.params;
        String title = p.optString("title").trim();
        String tag = p.optString("tag").trim();
        if (title.isEmpty()) throw new ApiServer.Fail("4001", "请填写话题标题");
        if (tag.isEmpty()) throw new ApiServer.Fail("4002", "请选择话题标签");
        if (p.optInt("duration") <= 0) throw new ApiServer.Fail("4003", "请选择话题时长");
        JSONArray pics = p.optJSONArray("pics") == null ? new JSONArray() : p.optJSONArray("pics");
        if (pics.length() > 3) throw new ApiServer.Fail("4008", "最多三张图片");
        Topic t = new Topic(nextTid++, me.uid, title, tag, pics, p.optDouble("lat", 0), p.optDouble("lng", 0),
                System.currentTimeMillis() + p.optInt("duration") * 3600000L);
        topics.put(t.tid, t);
        return new JSONObject().put("tid", t.tid);
    }

    /** The open topics, pinned first then newest: "+" pages on after cursor, anything else from the top. */
    private Object list(Store.Account me, JSONObject p) throws Exception {
        List<Topic> open = open();
        int ps = Math.max(1, p.optInt("ps", 10));
        int start = "+".equals(p.optString("dir")) && !p.optBoolean("refresh") ? Math.max(0, p.optInt("cursor")) : 0;
        int end = Math.min(open.size(), start + ps * Math.max(1, p.optInt("pn", 1)));
        JSONArray list = new JSONArray();
        int people = 0;
        for (Topic t : open) people += t.members.size();
        for (int i = start; i < end; i++) list.put(topicJson(open.get(i)));
        JSONObject pages = new JSONObject().put("cur", start / ps + 1).put("ps", ps).put("total", open.size())
                .put("pn", Math.max(1, (open.size() + ps - 1) / ps));
        return new JSONObject().put("summary", open.size() + "个话题，" + people + "人在聊").put("cursor", Math.max(start, end))
                .put("topics", new JSONObject().put("pages", pages).put("list", list));
    }

    /** The open topics' tags, most used first; "adjacent" nearest to the caller's place first. */
    private Object tags(Store.Account me, JSONObject p) throws Exception {
        Map<String, double[]> tags = new LinkedHashMap<>();
        double lat = p.optDouble("lat", 0), lng = p.optDouble("lng", 0);
        boolean near = "adjacent".equals(p.optString("type")) && (lat != 0 || lng != 0);
        for (Topic t : open()) {
            double[] v = tags.computeIfAbsent(t.tag, k -> new double[]{0, Double.MAX_VALUE});
            v[0]--;
            v[1] = Math.min(v[1], Math.hypot(t.lat - lat, t.lng - lng));
        }
        List<String> names = new ArrayList<>(tags.keySet());
        names.sort((a, b) -> Double.compare(tags.get(a)[near ? 1 : 0], tags.get(b)[near ? 1 : 0]));
        return new JSONObject().put("tags", page(names, p, 20, name -> new JSONObject().put("text", name)));
    }

    private Object join(Store.Account me, JSONObject p) throws Exception {
        Topic t = null;
        if (p.has("tid")) {
            t = topics.get(p.optLong("tid"));
        } else {
            for (Topic o : open()) {
                if (o.tag.equals(p.optString("tag")) && (t == null || o.members.size() > t.members.size())) t = o;
            }
        }
        if (t == null || !t.open()) throw new ApiServer.Fail("9001", "话题已经结束了");
        LinkedHashSet<Long> mine = entered.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
        mine.remove(t.tid);
        mine.add(t.tid);
        if (api.chat != null) api.chat.join(t.chatTag(), me.uid);
        if (t.members.add(me.uid)) tell(me, t, "join_topic");
        return room(t, me);
    }

    /** The room as joining answers it: the topic, its owner, chat tag, head count and first members. */
    private JSONObject room(Topic t, Store.Account viewer) throws Exception {
        Store.Account owner = api.store.accounts.get(t.uid);
        JSONArray members = new JSONArray();
        for (Long uid : t.members) {
            if (members.length() < 20) members.put(api.center.userJson(api.store.accounts.get(uid), viewer, 0));
        }
        return new JSONObject().put("tid", t.tid).put("owner", t.uid).put("tag", t.chatTag()).put("nickname", owner.nickname)
                .put("title", t.title).put("total", t.members.size()).put("members", members);
    }

    /** A join or leave message to the room, "uid" naming who came or went. */
    private void tell(Store.Account who, Topic t, String type) throws Exception {
        if (api.messages != null) {
            api.messages.send(who, t.chatTag(), 0, room(t, who).put("type", type).put("uid", who.uid));
        }
    }

    private JSONObject topicJson(Topic t) throws Exception {
        Store.Account owner = api.store.accounts.get(t.uid);
        List<JSONObject> said = new ArrayList<>();
        if (api.messages != null) {
            for (ChatApi.Message m : api.messages.messages) {
                if (t.chatTag().equals(m.tag) && m.to == 0 && "text".equals(m.content.optString("type"))) {
                    Store.Account from = api.store.accounts.get(m.from);
                    said.add(new JSONObject().put("avatar", from.avatar).put("nickname", from.nickname)
                            .put("content", m.content.optString("content")));
                }
            }
        }
        JSONArray msgs = new JSONArray();
        for (int i = Math.max(0, said.size() - 2); i < said.size(); i++) msgs.put(said.get(i));
        return new JSONObject().put("tid", t.tid).put("uid", t.uid).put("avatar", owner.avatar).put("nickname", owner.nickname)
                .put("tag", t.tag).put("title", t.title).put("tm", t.tm).put("online", t.members.size())
                .put("trend", "+" + said.size()).put("priority", t.priority).put("lat", t.lat).put("lng", t.lng)
                .put("pics", t.pics).put("msgs", msgs);
    }

    private List<Topic> open() {
        List<Topic> open = new ArrayList<>();
        for (Topic t : topics.values()) if (t.open()) open.add(t);
        open.sort((a, b) -> a.priority != b.priority ? b.priority - a.priority : Long.compare(b.tid, a.tid));
        return open;
    }

    private Topic topic(JSONObject p) throws ApiServer.Fail {
        Topic t = topics.get(p.optLong("tid"));
        if (t == null) throw new ApiServer.Fail("4004", "话题不存在");
        return t;
    }

    interface Row<T> {
        JSONObject of(T item) throws Exception;
    }

    /** Page cur of the items: {"pages":{cur,pn,ps,total},"list":[...]}. */
    private <T> JSONObject page(List<T> items, JSONObject p, int size, Row<T> row) throws Exception {
        int cur = Math.max(1, p.optInt("cur", 1));
        int ps = Math.max(1, p.optInt("ps", size));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(items.size(), cur * ps); i++) list.put(row.of(items.get(i)));
        JSONObject pages = new JSONObject().put("cur", cur).put("ps", ps).put("total", items.size())
                .put("pn", Math.max(1, (items.size() + ps - 1) / ps));
        return new JSONObject().put("pages", pages).put("list", list);
    }
}
