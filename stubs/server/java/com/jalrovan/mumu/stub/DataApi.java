// Stand-in API server's endpoints of the DataManager screens: dynamics (feeds, detail, comments, publishing, sharing, puzzles, notices), date places, nearby and same-city people, my products.
package com.jalrovan.mumu.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * A dynamic is a post (type 1), a puzzle (type 2) or a shared post (type 3, public). Comments on
 * types 1 and 2 are seen only by their writer and the dynamic's owner; a comment or a puzzle
 * solved by someone else becomes a notice to the owner (type 0 comments, 1 the rest). Publishing
 * counts one "mark_dynamic" unread for each account that marked the author. People and places are
 * where the apps last said they were (the discover store's positions); places near a point come
 * nearest first.
 */
public class DataApi {

    /** One dynamic: its author, type, text, pictures, place, time, puzzle level, comments and solve times. */
    public static class Dynamic {
        public final long id;
        public final long uid;
        public int type;
        public final String content;
        public final JSONArray pics;
        public final String place;
        public final long tm = System.currentTimeMillis();
        public final int difficulty;
        public final List<JSONObject> comments = new ArrayList<>();
        public final List<Integer> solveTimes = new ArrayList<>();

        Dynamic(long id, long uid, int type, String content, JSONArray pics, String place, int difficulty) {
            this.id = id;
            this.uid = uid;
            this.type = type;
            this.content = content;
            this.pics = pics;
            this.place = place;
            this.difficulty = difficulty;
        }
    }

    public final Map<Long, Dynamic> dynamics = new LinkedHashMap<>();
    /** Whom each account marked: marker -> marked. */
    public final Map<Long, Set<Long>> marks = new HashMap<>();
    /** Whom each account doesn't like, oldest first: account -> the others. */
    public final Map<Long, Set<Long>> dislikes = new HashMap<>();
    /** How many of the next pictures published review refuses (a test sets it). */
    public int refuseNext;
    /** The date places: {name, address, lat, lng, img}. */
    public final List<JSONObject> places = new ArrayList<>();
    /** What each account bought in the mall, oldest first: {id, name, img, price, tm}. */
    public final Map<Long, List<JSONObject>> products = new HashMap<>();
    /** Each account's dynamic notices, oldest first: {type, uid, nickname, avatar, content, id, tm}. */
    public final Map<Long, List<JSONObject>> notices = new HashMap<>();
    /** Where mobile numbers are from, by their first seven digits: {province, city} (a test fills it). */
    public final Map<String, JSONObject> phoneAreas = new HashMap<>();
    private final ApiServer api;
    private long nextId = 1;
    private long nextCommentId = 1;

    private DataApi(ApiServer api) {
        this.api = api;
    }

    /** The carrier a number's first three digits belong to. */
    static String carrier(String prefix) {
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198".contains(prefix)) return "移动";
        if ("130 131 132 145 155 156 166 171 175 176 185 186 196".contains(prefix)) return "联通";
        if ("133 149 153 173 174 177 180 181 189 190 191 193 199".contains(prefix)) return "电信";
        return "";
    }

    public static DataApi register(ApiServer api) {
        DataApi d = new DataApi(api);
        api.on("phoneArea", call -> {
            String phone = call.params.optString("phone");
            if (!phone.matches("1\\d{10}")) throw new ApiServer.Fail("4045", "手机号码不正确");
            JSONObject area = d.phoneAreas.getOrDefault(phone.substring(0, 7), new JSONObject());
            return new JSONObject().put("province", area.optString("province")).put("city", area.optString("city"))
                    .put("supplier", carrier(phone.substring(0, 3)));
        });
        api.on("nearbyUsers", call -> {
            Store.Account me = d.locate(call);
            double[] here = api.discover.places.get(me.uid);
            int gender = call.params.optInt("gender");
            List<Store.Account> found = new ArrayList<>();
            for (Store.Account a : api.store.accounts.values()) {
                double km = d.km(here, api.discover.places.get(a.uid));
                if (a.uid != me.uid && km >= 0 && km <= 10 && (gender == 0 || a.sex == gender)) found.add(a);
            }
            found.sort(Comparator.comparingDouble(a -> d.km(here, api.discover.places.get(a.uid))));
            return new JSONObject().put("users", d.page(found, call.params, 20, a -> d.person(me, a, here)));
        });
        api.on("cityWideUsers", call -> {
            Store.Account me = d.locate(call);
            JSONObject p = call.params;
            String city = p.optString("keyword").isEmpty() ? api.center.profile(me).fields.optString("city") : p.optString("keyword");
            List<Store.Account> found = new ArrayList<>();
            for (Store.Account a : api.store.accounts.values()) {
                JSONObject f = api.center.profile(a).fields;
                int height = f.optInt("height");
                if (a.uid != me.uid && city.equals(f.optString("city"))
                        && (p.optString("district").isEmpty() || p.optString("district").equals(f.optString("area")))
                        && (p.optInt("gender") == 0 || a.sex == p.optInt("gender"))
                        && (p.optInt("min_age") <= 0 || a.age >= p.optInt("min_age"))
                        && (p.optInt("max_age") <= 0 || a.age <= p.optInt("max_age"))
                        && (p.optInt("min_height") <= 0 || height >= p.optInt("min_height"))
                        && (p.optInt("max_height") <= 0 || height <= p.optInt("max_height"))
                        && d.other(a, p.optInt("other", -1))) found.add(a);
            }
            double[] here = api.discover.places.get(me.uid);
            return new JSONObject().put("users", d.page(found, p, 20, a -> d.person(me, a, here)));
        });
        api.on("dislikeList", call -> {
            Store.Account me = call.user();
            List<Store.Account> them = new ArrayList<>();
            for (long uid : d.dislikes.getOrDefault(me.uid, new LinkedHashSet<>())) them.add(0, api.store.accounts.get(uid));
            return new JSONObject().put("users", d.page(them, call.params, 10, a -> api.center.userJson(a, me, 0)));
        });
        api.on("delDislike", call -> {
            if (!d.dislikes.getOrDefault(call.user().uid, new LinkedHashSet<>()).remove(call.params.optLong("uid"))) {
                throw new ApiServer.Fail("3030", "不在不喜欢的人中");
            }
            return null;
        });
        api.on("myProducts", call -> {
            List<JSONObject> mine = new ArrayList<>(d.products.getOrDefault(call.user().uid, new ArrayList<>()));
            java.util.Collections.reverse(mine);
            return new JSONObject().put("products", d.page(mine, call.params, 10, o -> o));
        });
        api.on("dynamicLocal", call -> {
            Store.Account me = call.user();
            int gender = call.params.optInt("filter");
            return d.feed(call.params, x -> gender <= 0 || api.store.accounts.get(x.uid).sex == gender, me);
        });
        api.on("dynamicMark", call -> {
            Store.Account me = call.user();
            Set<Long> marked = d.marks.getOrDefault(me.uid, new LinkedHashSet<>());
            if (call.params.optBoolean("refresh")) me.unread.put("mark_dynamic", 0);
            return d.feed(call.params, x -> marked.contains(x.uid), me);
        });
        api.on("dynamicUser", call -> {
            Store.Account me = call.user();
            long uid = call.params.optLong("uid") == 0 ? me.uid : call.params.optLong("uid");
            long cursor = call.params.optLong("cursor");
            int ps = Math.max(1, call.params.optInt("ps", 20));
            List<Dynamic> own = d.newest(x -> x.uid == uid && (cursor == 0 || x.id < cursor));
            JSONArray list = new JSONArray();
            for (int i = 0; i < Math.min(ps, own.size()); i++) list.put(d.json(own.get(i), me));
            String img = "";
            for (Dynamic x : d.newest(x -> x.uid == uid && x.pics.length() > 0)) {
                img = x.pics.optString(0);
                break;
            }
            return new JSONObject().put("list", list).put("img", img).put("more", own.size() > ps);
        });
        api.on("getDynamiDetail", call -> {
            Store.Account me = call.user();
            Dynamic x = d.dynamic(call.params);
            return new JSONObject().put("dynamic", d.json(x, me)).put("comments", d.comments(x, me, 0, 40))
                    .put("card", api.center.userJson(d.account(x.uid), me, 0));
        });
        api.on("getDynamicCommentList", call -> {
            Store.Account me = call.user();
            return new JSONObject().put("comments", d.comments(d.dynamic(call.params), me,
                    call.params.optLong("endid"), Math.max(1, call.params.optInt("ps", 20))));
        });
        api.on("dynamicComment", call -> {
            String content = call.params.optString("content").trim();
            if (content.isEmpty()) throw new ApiServer.Fail("6002", "评论不能为空");
            return d.comment(d.dynamic(call.params), call.user(), content);
        });
        api.on("dynamicPublish", call -> {
            Store.Account me = call.user();
            JSONObject p = call.params;
            int type = p.optInt("type", 1);
            JSONArray pics = new JSONArray(), flagged = new JSONArray();
            for (String pic : p.optString("pics").split(",")) {
                if (pic.isEmpty()) continue;
                String name = pic.substring(pic.lastIndexOf('/') + 1);
                if (api.messages.files.containsKey(name) && d.refuseNext <= 0) pics.put(pic);
                else flagged.put(pic);
                d.refuseNext--;
            }
            if (flagged.length() > 0) {
                return new JSONObject().put("publish", new JSONObject().put("title", "以下图片未通过审核").put("photos", flagged));
            }
            if (type == 2 && pics.length() == 0) throw new ApiServer.Fail("6005", "请选择拼图图片");
            if (p.optString("content").trim().isEmpty() && pics.length() == 0) throw new ApiServer.Fail("6002", "请填写动态内容");
            Dynamic x = d.post(me, type, p.optString("content").trim(), pics, p.optString("place"), p.optInt("difficulty", 3));
            return d.json(x, me).put("publish", new JSONObject().put("title", "").put("photos", new JSONArray()));
        });
        api.on("dynamicShare", call -> {
            Dynamic x = d.dynamic(call.params);
            if (x.uid != call.user().uid) throw new ApiServer.Fail("6006", "只能分享自己的动态");
            if ("sharedynamic".equals(call.params.optString("type"))) x.type = 3;
            return null;
        });
        api.on("dynamicDelete", call -> {
            Dynamic x = d.dynamic(call.params);
            if (x.uid != call.user().uid) throw new ApiServer.Fail("6007", "只能删除自己的动态");
            d.dynamics.remove(x.id);
            return null;
        });
        api.on("puzzlePlay", call -> {
            Store.Account me = call.user();
            Dynamic x = d.dynamic(call.params);
            JSONArray order = new JSONArray(call.params.optString("result", "[]"));
            if (x.type != 2) throw new ApiServer.Fail("6008", "这条动态不是拼图");
            if (order.length() == 0) throw new ApiServer.Fail("6003", "拼图未完成");
            for (int i = 0; i < order.length(); i++) {
                if (order.optInt(i) != i) throw new ApiServer.Fail("6003", "拼图未完成");
            }
            int time = call.params.optInt("time");
            int slower = 0;
            for (int t : x.solveTimes) if (t > time) slower++;
            int defeat = x.solveTimes.isEmpty() ? 100 : slower * 100 / x.solveTimes.size();
            x.solveTimes.add(time);
            if (x.uid != me.uid) d.notice(x.uid, 1, me, "完成了你的拼图，用时" + time + "秒", x.id);
            return new JSONObject().put("defeat", defeat).put("time", time);
        });
        api.on("dynamicMessages", call -> {
            Store.Account me = call.user();
            int type = call.params.optInt("type");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject n : d.notices.getOrDefault(me.uid, new ArrayList<>())) {
                if (n.optInt("type") == type) mine.add(0, n);
            }
            int from = Math.min(mine.size(), Math.max(0, call.params.optInt("offset")));
            return new JSONObject().put("list", new JSONArray(mine.subList(from,
                    Math.min(mine.size(), from + Math.max(1, call.params.optInt("ps", 20))))));
        });
        api.on("nearPlaces", call -> new JSONObject().put("places", d.nearest(
                new double[]{call.params.optDouble("lat"), call.params.optDouble("lng")}, 10)));
        api.on("datePlaces", call -> {
            Store.Account me = d.locate(call);
            Store.Account peer = d.account(call.params.optLong("uid"));
            double[] mine = api.discover.places.get(me.uid), his = api.discover.places.get(peer.uid);
            if (mine == null || his == null) throw new ApiServer.Fail("6004", "还不知道双方的位置");
            return new JSONObject().put("self", d.location(me, mine)).put("peer", d.location(peer, his))
                    .put("places", d.nearest(new double[]{(mine[0] + his[0]) / 2, (mine[1] + his[1]) / 2}, 10));
        });
        api.on("userPlaces", call -> {
            double[] here = api.discover.places.getOrDefault(call.user().uid, new double[2]);
            List<Object> all = new ArrayList<>();
            JSONArray near = d.nearest(here, d.places.size());
            for (int i = 0; i < near.length(); i++) all.add(near.get(i));
            return new JSONObject().put("places", d.page(all, call.params, 20, o -> o));
        });
        return d;
    }

    /** A dynamic published by a; each account that marked a counts one more "mark_dynamic". */
    public Dynamic post(Store.Account a, int type, String content, JSONArray pics, String place, int difficulty) throws Exception {
        Dynamic x = new Dynamic(nextId++, a.uid, type, content, pics, place, difficulty);
        dynamics.put(x.id, x);
        for (Map.Entry<Long, Set<Long>> m : marks.entrySet()) {
            Store.Account marker = api.store.accounts.get(m.getKey());
            if (marker != null && m.getValue().contains(a.uid)) {
                marker.unread.put("mark_dynamic", marker.unread.optInt("mark_dynamic") + 1);
            }
        }
        return x;
    }

    /** A comment by from; one on someone else's dynamic is a notice to its owner. */
    public JSONObject comment(Dynamic x, Store.Account from, String content) throws Exception {
        JSONObject c = new JSONObject().put("id", nextCommentId++).put("uid", from.uid).put("nickname", from.nickname)
                .put("avatar", from.avatar).put("content", content).put("tm", CenterApi.time(System.currentTimeMillis()));
        x.comments.add(c);
        if (x.uid != from.uid) notice(x.uid, 0, from, content, x.id);
        return c;
    }

    interface Json<T> {
        Object of(T t) throws Exception;
    }

    private Store.Account locate(ApiServer.Call call) throws ApiServer.Fail {
        Store.Account me = call.user();
        if (call.params.has("lat") && call.params.has("lng")) {
            api.discover.places.put(me.uid, new double[]{call.params.optDouble("lat"), call.params.optDouble("lng")});
        }
        return me;
    }

    private Store.Account account(long uid) throws ApiServer.Fail {
        Store.Account a = api.store.accounts.get(uid);
        if (a == null) throw new ApiServer.Fail("1006", "用户不存在");
        return a;
    }

    private Dynamic dynamic(JSONObject params) throws ApiServer.Fail {
        Dynamic x = dynamics.get(params.optLong("id"));
        if (x == null) throw new ApiServer.Fail("6001", "动态已被删除");
        return x;
    }

    /** Kilometres between two positions, -1 when either is unknown. */
    double km(double[] p, double[] q) {
        if (p == null || q == null) return -1;
        double dLat = Math.toRadians(q[0] - p[0]), dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The "other" filter: 1 has an avatar, 2 video certified, 3 online; anything else admits all. */
    private boolean other(Store.Account a, int other) {
        return other == 1 ? !a.avatar.isEmpty() : other == 2 ? api.center.marks(a)[4] : other != 3 || a.foreground == 1;
    }

    private JSONObject person(Store.Account viewer, Store.Account a, double[] here) throws Exception {
        double km = km(here, api.discover.places.get(a.uid));
        return api.center.userJson(a, viewer, 0).put("distance", km < 0 ? 0 : Math.round(km * 1000));
    }

    private <T> JSONObject page(List<T> all, JSONObject params, int defaultPs, Json<T> json) throws Exception {
        int cur = Math.max(1, params.optInt("cur", 1));
        int ps = Math.max(1, params.optInt("ps", defaultPs));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) list.put(json.of(all.get(i)));
        JSONObject pages = new JSONObject().put("cur", cur).put("ps", ps).put("total", all.size())
                .put("pn", Math.max(1, (all.size() + ps - 1) / ps));
        return new JSONObject().put("pages", pages).put("list", list);
    }

    private List<Dynamic> newest(Predicate<Dynamic> which) {
        List<Dynamic> all = new ArrayList<>();
        for (Dynamic x : dynamics.values()) if (which.test(x)) all.add(0, x);
        return all;
    }

    /** A feed page: the newest ps on a refresh, else the ps before the divider; cursors are the ids shown. */
    private JSONObject feed(JSONObject p, Predicate<Dynamic> which, Store.Account me) throws Exception {
        long divider = p.optBoolean("refresh") ? 0 : p.optLong("divider");
        List<Dynamic> all = newest(x -> which.test(x) && (divider == 0 || x.id < divider));
        JSONArray list = new JSONArray(), cursors = new JSONArray();
        for (int i = 0; i < Math.min(Math.max(1, p.optInt("ps", 30)), all.size()); i++) {
            list.put(json(all.get(i), me));
            cursors.put(all.get(i).id);
        }
        return new JSONObject().put("list", list).put("cursors", cursors);
    }

    private JSONObject json(Dynamic x, Store.Account viewer) throws Exception {
        int seen = 0;
        for (JSONObject c : x.comments) if (visible(x, c, viewer)) seen++;
        return new JSONObject().put("id", x.id).put("uid", x.uid).put("type", x.type).put("content", x.content)
                .put("pics", x.pics).put("place", x.place).put("tm", CenterApi.time(x.tm)).put("difficulty", x.difficulty)
                .put("comments", seen).put("praises", x.solveTimes.size())
                .put("user", api.center.userJson(account(x.uid), viewer, 0));
    }

    private boolean visible(Dynamic x, JSONObject comment, Store.Account viewer) {
        return x.type == 3 || viewer.uid == x.uid || comment.optLong("uid") == viewer.uid;
    }

    private JSONArray comments(Dynamic x, Store.Account viewer, long after, int ps) {
        JSONArray list = new JSONArray();
        for (JSONObject c : x.comments) {
            if (c.optLong("id") > after && visible(x, c, viewer) && list.length() < ps) list.put(c);
        }
        return list;
    }

    private void notice(long owner, int type, Store.Account from, String content, long id) throws Exception {
        notices.computeIfAbsent(owner, k -> new ArrayList<>()).add(new JSONObject().put("type", type).put("uid", from.uid)
                .put("nickname", from.nickname).put("avatar", from.avatar).put("content", content).put("id", id)
                .put("tm", CenterApi.time(System.currentTimeMillis())));
    }

    /** The n places nearest the point, nearest first. */
    private JSONArray nearest(double[] point, int n) {
        List<JSONObject> all = new ArrayList<>(places);
        all.sort(Comparator.comparingDouble(o -> km(point, new double[]{o.optDouble("lat"), o.optDouble("lng")})));
        return new JSONArray(all.subList(0, Math.min(n, all.size())));
    }

    /** Where a person is for a date: their workplace's name (or their nickname), position, avatar and gender. */
    private JSONObject location(Store.Account a, double[] at) throws Exception {
        String work = api.center.profile(a).fields.optString("workarea");
        return new JSONObject().put("uid", a.uid).put("name", work.isEmpty() ? a.nickname : work).put("address", work)
                .put("lat", at[0]).put("lng", at[1]).put("avatar", a.avatar).put("gender", a.sex);
    }
}
