// Stand-in API server's discover, search, square-banner, prize and coin-wall endpoints: nearby people and their filters, nearby messages and their viewers, search by ID and by conditions, greetings, banners, prizes and their delivery, partner apps.
package com.jalrovan.mumu.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * People are the accounts on the store, with their centre profile, the nearest first; the position
 * of each is the last one its app sent. A nearby message lives from its publishing until its hours
 * run out or it is closed; it is listed to the people its audience options admit, and each one who
 * opens it is recorded as a viewer.
 */
public class DiscoverApi {

    /** Income filter index -> the monthly amount a profile's income must exceed. */
    static final int[] INCOME_OVER = {0, 6000, 10000, 15000, 20000, 25000};
    static final String[] AUDIENCE = {"range", "min_age", "max_age", "gender", "certify_idcard", "certify_phone", "certify_video"};

    /** One nearby message: its text, publishing and end times, audience options and viewers (uid -> time). */
    public static class Tag {
        public final long uid;
        public final String content;
        public final long tm;
        public final long end;
        public final JSONObject req;
        public final Map<Long, Long> viewers = new LinkedHashMap<>();
        public boolean closed;

        Tag(long uid, String content, long tm, long end, JSONObject req) {
            this.uid = uid;
            this.content = content;
            this.tm = tm;
            this.end = end;
            this.req = req;
        }

        boolean live() {
            return !closed && System.currentTimeMillis() < end;
        }
    }

    /** The newest nearby message of each uid. */
    public final Map<Long, Tag> tags = new LinkedHashMap<>();
    /** The last position each app sent: uid -> {lat, lng}. */
    public final Map<Long, double[]> places = new LinkedHashMap<>();
    /** The square's banners: {pic, text, action:{cmd, data}}. */
    public final JSONArray banners = new JSONArray();
    /**
     * Prizes won: {id, uid, type 1 coins / 2 goods / 3 phone top-up / 4 virtual, name, img, from,
     * status 1 to claim / 2 claimed / 3 sent, tm}, with addrid or phone once claimed (CoinApi's
     * setEntityAddress and setRechargePhone) and the courier's name and num once sent.
     */
    public final List<JSONObject> prizes = new ArrayList<>();
    /** The partner apps of the coin wall: {name, thumb, open_type, packageName, describe, url, button, clickUrl}. */
    public final JSONArray apps = new JSONArray();
    /** The click reports received: their url. */
    public final List<String> clicks = new ArrayList<>();
    /** What the wall's shares carry. */
    public final JSONObject share = new JSONObject();
    private final ApiServer api;
    private long nextPrize = 1;

    private DiscoverApi(ApiServer api) {
        this.api = api;
    }

    public static DiscoverApi register(ApiServer api) {
        DiscoverApi d = new DiscoverApi(api);
        api.on("searchDiscoverPerson", call -> {
            Store.Account me = d.locate(call);
            List<Store.Account> found = new ArrayList<>();
            for (Store.Account a : api.store.accounts.values()) {
                if (a.uid != me.uid && d.matches(a, call.params)) found.add(a);
            }
            // The nearest first; people whose place is unknown last.
            found.sort((x, y) -> Double.compare(d.km(me.uid, x.uid) < 0 ? Double.MAX_VALUE : d.km(me.uid, x.uid),
                    d.km(me.uid, y.uid) < 0 ? Double.MAX_VALUE : d.km(me.uid, y.uid)));
            return d.page(me, found, call.params, 30);
        });
        api.on("searchLocateTags", call -> {
            Store.Account me = d.locate(call);
            List<Store.Account> found = new ArrayList<>();
            List<Tag> newest = new ArrayList<>(d.tags.values());
            newest.sort((x, y) -> Long.compare(y.tm, x.tm));
            for (Tag t : newest) {
                if (t.live() && (t.uid == me.uid || d.admits(t, me))) found.add(api.store.accounts.get(t.uid));
            }
            return d.page(me, found, call.params, 30);
        });
        api.on("setLocateTag", call -> {
            Store.Account me = call.user();
            String content = call.params.optString("content").trim();
            if (content.isEmpty()) throw new ApiServer.Fail("1001", "消息不能为空");
            if (content.length() > 100) throw new ApiServer.Fail("1001", "消息不能超过100字");
            if (me.privileges.optInt("pri_nearmsg") != 1) throw new ApiServer.Fail("4001", "没有发布附近消息的权限");
            JSONObject req = new JSONObject();
            for (String k : AUDIENCE) {
                if (call.params.optInt(k) != 0) req.put(k, call.params.optInt(k));
            }
            if (req.length() > 0 && me.privileges.optInt("pri_nearmsg_filter") != 1) {
                throw new ApiServer.Fail("4001", "没有定向发布的权限");
            }
            d.publish(me.uid, content, call.params.optInt("timeout", 24), req);
            return null;
        });
        api.on("getLocateTag", call -> d.person(call.user(), d.account(call.params.optLong("uid"))));
        api.on("viewLocateTag", call -> {
            Store.Account me = call.user();
            Tag t = d.tags.get(call.params.optLong("uid"));
            if (t == null || !t.live()) throw new ApiServer.Fail("1007", "该消息已过期");
            if (t.uid != me.uid) {
                t.viewers.remove(me.uid);
                t.viewers.put(me.uid, System.currentTimeMillis());
            }
            return null;
        });
        api.on("getLocateViews", call -> {
            Store.Account me = call.user();
            Tag t = d.tags.get(me.uid);
            List<Store.Account> viewers = new ArrayList<>();
            if (t != null) {
                for (long uid : t.viewers.keySet()) viewers.add(api.store.accounts.get(uid));
            }
            return d.page(me, viewers, call.params, 100);
        });
        api.on("closeLocateTag", call -> {
            Tag t = d.tags.get(call.user().uid);
            if (t != null) t.closed = true;
            return null;
        });
        api.on("searchUserID", call -> {
            Store.Account me = call.user();
            String id = call.params.optString("username").trim();
            List<Store.Account> found = new ArrayList<>();
            for (Store.Account a : api.store.accounts.values()) {
                if (String.valueOf(a.uid).equals(id) || id.equals(a.username)) found.add(a);
            }
            return d.profiles(me, found, call.params);
        });
        api.on("searchUser", call -> {
            Store.Account me = call.user();
            List<Store.Account> found = new ArrayList<>();
            for (Store.Account a : api.store.accounts.values()) {
                if (a.uid != me.uid && d.matches(a, call.params)) found.add(a);
            }
            return d.profiles(me, found, call.params);
        });
        api.on("dissayHello", call -> {
            Store.Account me = call.user();
            Store.Account to = d.account(call.params.optLong("uid"));
            JSONObject hello = new JSONObject().put("type", "say_hello").put("f_nickname", me.nickname)
                    .put("f_uid", me.uid).put("t_uid", to.uid).put("tm", CenterApi.time(System.currentTimeMillis()));
            return api.messages.send(me, "", to.uid, hello);
        });
        api.on("reqFocusList", call -> new JSONObject().put("focus", d.banners));
        api.on("cowryList", call -> {
            Store.Account me = call.user();
            boolean goods = call.params.optInt("type") == 0;
            List<JSONObject> mine = new ArrayList<>();
            for (int i = d.prizes.size() - 1; i >= 0; i--) {
                JSONObject p = d.prizes.get(i);
                int type = p.optInt("type");
                if (p.optLong("uid") == me.uid && (!call.params.has("type") || goods == (type == 2 || type == 3))) mine.add(p);
            }
            int cur = Math.max(1, call.params.optInt("cur", 1));
            int ps = Math.max(1, call.params.optInt("ps", 10));
            JSONArray list = new JSONArray();
            for (int i = (cur - 1) * ps; i < Math.min(mine.size(), cur * ps); i++) list.put(mine.get(i));
            return new JSONObject().put("pages", d.pages(cur, ps, mine.size())).put("list", list);
        });
        api.on("cowryGifLogistics", call -> {
            JSONObject p = d.prize(call.user(), call.params.optLong("id"));
            JSONObject address = api.coin.address(p.optLong("uid"), p.optLong("addrid"));
            if (address == null) address = new JSONObject();
            return new JSONObject().put("type", p.optInt("type")).put("status", p.optInt("status"))
                    .put("name", p.optString("courier")).put("num", p.optLong("num"))
                    .put("address_name", address.optString("username")).put("address_phone", address.optString("phone"))
                    .put("province", address.optString("province")).put("city", address.optString("city"))
                    .put("address", address.optString("province") + address.optString("city") + address.optString("address"))
                    .put("charge_phone", p.optString("phone"));
        });
        api.on("integralList", call -> {
            Store.Account me = call.user();
            JSONObject signed = new JSONObject();
            for (String k : new String[]{"gender", "limit", "page", "ts", "uid"}) signed.put(k, call.params.opt(k));
            if (!sign(signed).equals(call.params.optString("hash")) || call.params.optLong("uid") != me.uid) {
                return new JSONObject().put("result", "fail");
            }
            int page = Math.max(1, call.params.optInt("page", 1));
            int limit = Math.max(1, call.params.optInt("limit", 10));
            JSONArray content = new JSONArray();
            for (int i = (page - 1) * limit; i < Math.min(d.apps.length(), page * limit); i++) content.put(d.apps.get(i));
            return new JSONObject().put("result", "success").put("content", content);
        });
        api.on("integralList_clickUrl", call -> {
            call.user();
            String url = call.params.optString("url");
            if (url.isEmpty()) throw new ApiServer.Fail("1001", "没有地址");
            d.clicks.add(url);
            return null;
        });
        api.on("shareData", call -> {
            call.user();
            if (d.share.length() == 0) d.share.put("title", "慕慕").put("info", "来慕慕认识附近的人").put("imgurl", "").put("url", api.url());
            return d.share;
        });
        return d;
    }

    /** A prize for uid, to claim; a test or the game's round hands them out. */
    public JSONObject addPrize(long uid, int type, String name, int from) throws Exception {
        JSONObject p = new JSONObject().put("id", nextPrize++).put("uid", uid).put("type", type).put("name", name)
                .put("img", "").put("from", from).put("status", type == 2 || type == 3 ? 1 : 3)
                .put("tm", CenterApi.time(System.currentTimeMillis()));
        prizes.add(p);
        return p;
    }

    /** A nearby message, replacing the uid's earlier one; it lives the given hours. */
    public Tag publish(long uid, String content, int hours, JSONObject req) {
        long now = System.currentTimeMillis();
        Tag t = new Tag(uid, content, now, now + hours * 3600000L, req);
        tags.put(uid, t);
        return t;
    }

    /** Marks a claimed parcel sent by a courier. */
    public void ship(long id, String courier, long num) throws Exception {
        for (JSONObject p : prizes) {
            if (p.optLong("id") == id) p.put("status", 3).put("courier", courier).put("num", num);
        }
    }

    /** The app's signature of a signed request: the values in case-blind key order, salted, MD5. */
    static String sign(JSONObject values) {
        List<String> keys = new ArrayList<>();
        for (java.util.Iterator<String> it = values.keys(); it.hasNext(); ) keys.add(it.next());
        keys.sort(String.CASE_INSENSITIVE_ORDER);
        StringBuilder sb = new StringBuilder("SIGN_SALT_PLACEHOLDER|");
        for (String k : keys) sb.append(values.opt(k)).append('|');
        return Store.md5(sb.toString());
    }

    private JSONObject prize(Store.Account me, long id) throws ApiServer.Fail {
        for (JSONObject p : prizes) {
            if (p.optLong("id") == id && p.optLong("uid") == me.uid) return p;
        }
        throw new ApiServer.Fail("1008", "奖品不存在");
    }

    private Store.Account account(long uid) throws ApiServer.Fail {
        Store.Account a = api.store.accounts.get(uid);
        if (a == null) throw new ApiServer.Fail("1006", "用户不存在");
        return a;
    }

    /** The caller, whose position the request carries. */
    private Store.Account locate(ApiServer.Call call) throws ApiServer.Fail {
        Store.Account me = call.user();
        if (call.params.has("lat") && call.params.has("lng")) {
            places.put(me.uid, new double[]{call.params.optDouble("lat"), call.params.optDouble("lng")});
        }
        return me;
    }

    /** Kilometres between two known places, or -1 when either is unknown. */
    private double km(long a, long b) {
        double[] p = places.get(a), q = places.get(b);
        if (p == null || q == null || (p[0] == 0 && p[1] == 0) || (q[0] == 0 && q[1] == 0)) return -1;
        double dLat = Math.toRadians(q[0] - p[0]), dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Whether an account meets the search conditions (gender, place, age, height, star, income, certifications). */
    private boolean matches(Store.Account a, JSONObject c) {
        JSONObject f = api.center.profile(a).fields;
        boolean[] marks = api.center.marks(a);
        int height = f.optInt("height");
        return (c.optInt("gender") == 0 || c.optInt("gender") == a.sex)
                && (c.optString("province").isEmpty() || c.optString("province").equals(f.optString("province")))
                && (c.optString("city").isEmpty() || c.optString("city").equals(f.optString("city")))
                && (c.optInt("min_age") == 0 || a.age >= c.optInt("min_age"))
                && (c.optInt("max_age") == 0 || a.age <= c.optInt("max_age"))
                && (c.optInt("min_height") == 0 || height >= c.optInt("min_height"))
                && (c.optInt("max_height") == 0 || height <= c.optInt("max_height"))
                && (c.optInt("star") == 0 || c.optInt("star") == f.optInt("star"))
                && (c.optInt("income") <= 0 || c.optInt("income") >= INCOME_OVER.length
                    || f.optInt("income") > INCOME_OVER[c.optInt("income")])
                && (c.optInt("certify_phone") == 0 || marks[3])
                && (c.optInt("certify_video") == 0 || marks[4])
                && (c.optInt("certify_idcard") == 0 || marks[5]);
    }

    /** Whether a nearby message's audience options admit this reader. */
    private boolean admits(Tag t, Store.Account reader) {
        JSONObject r = t.req;
        double km = km(t.uid, reader.uid);
        boolean[] marks = api.center.marks(reader);
        return (r.optInt("range") == 0 || (km >= 0 && km <= r.optInt("range")))
                && (r.optInt("gender") == 0 || r.optInt("gender") == reader.sex)
                && (r.optInt("min_age") == 0 || reader.age >= r.optInt("min_age"))
                && (r.optInt("max_age") == 0 || reader.age <= r.optInt("max_age"))
                && (r.optInt("certify_phone") == 0 || marks[3])
                && (r.optInt("certify_video") == 0 || marks[4])
                && (r.optInt("certify_idcard") == 0 || marks[5]);
    }

    /** One person as the discover lists show them, with their live nearby message. */
    private JSONObject person(Store.Account viewer, Store.Account a) throws Exception {
        JSONObject o = api.center.userJson(a, viewer, 0);
        double[] at = places.get(a.uid);
        if (at != null) o.put("lat", at[0]).put("lng", at[1]);
        Tag t = tags.get(a.uid);
        boolean live = t != null && t.live();
        o.put("hasLocalTag", live);
        if (live) {
            o.put("localTag", new JSONObject().put("content", t.content).put("tm", CenterApi.time(t.tm))
                    .put("timeout", CenterApi.time(t.end)).put("req", t.req).put("has_req", t.req.length() > 0));
        }
        return o;
    }

    private JSONObject pages(int cur, int ps, int total) throws Exception {
        return new JSONObject().put("cur", cur).put("ps", ps).put("total", total).put("pn", (total + ps - 1) / ps);
    }

    /** One page of people: {"users":{"pages":{cur,pn,ps,total},"list":[...]}}. */
    private JSONObject page(Store.Account viewer, List<Store.Account> all, JSONObject params, int ps) throws Exception {
        int cur = Math.max(1, params.optInt("cur", 1));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) list.put(person(viewer, all.get(i)));
        return new JSONObject().put("users", new JSONObject().put("pages", pages(cur, ps, all.size())).put("list", list));
    }

    /** One page of search results, as UserProfile reads them. */
    private JSONObject profiles(Store.Account viewer, List<Store.Account> all, JSONObject params) throws Exception {
        int cur = Math.max(1, params.optInt("cur", 1));
        int ps = Math.max(1, params.optInt("ps", 10));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) {
            Store.Account a = all.get(i);
            JSONObject f = api.center.profile(a).fields;
            list.put(new JSONObject().put("uid", a.uid).put("nickname", a.nickname).put("age", a.age).put("avatar", a.avatar)
                    .put("height", f.optInt("height")).put("province", f.optString("province")).put("city", f.optString("city"))
                    .put("show", f.optString("job")).put("online", a.foreground));
        }
        return new JSONObject().put("users", new JSONObject().put("pages", pages(cur, ps, all.size())).put("list", list));
    }
}
