// Stand-in for the flight game's part of the API server: game list, areas, teams, invites, matching, ready states, rounds, points, ranks.
package com.jalrovan.mumu.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One game (id 1, the flight game) with a few areas; each area's room chat channel is its tag. Two
 * players form a team by invite/accept or by both asking for a match; when both are ready, each
 * pays one flight point (or the payer two), the round begins (plane_begin) and ends after
 * {@link #roundMillis} with a result (plane_game_over, plane_award). Pushed messages go through
 * the stand-in chat server, to the area's channel or to one player.
 */
public class GameApi {

    public static class Player {
        public final long uid;
        public int area;
        public int flag = 1;
        /** 0 free, 1 teamed, 3 in a round. */
        public int status;
        public int matching;
        public int ready;
        /** The girl this player is playing for (pursuit), 0 for none. */
        public long pursue;
        public Team team;

        Player(long uid) {
            this.uid = uid;
        }
    }

    public static class Team {
        public final int id;
        public final int area;
        public final Player first, second;
        /** The uid that pays for both, or 0 when each pays one point. */
        public long payer;
        public int gNum;

        Team(int id, int area, Player first, Player second) {
            this.id = id;
            this.area = area;
            this.first = first;
            this.second = second;
        }

        Player other(Player p) {
            return p == first ? second : first;
        }
    }

    public static final String[] AREAS = {"新手区", "高手区", "王者区"};
    public static final String PACKAGE = "com.jalrovan.mumu.flight";

    private final ApiServer api;
    public final Map<Long, Player> players = new LinkedHashMap<>();
    /** Flight points by uid; a player seen for the first time gets {@link #freePoints}. */
    public final Map<Long, Integer> points = new LinkedHashMap<>();
    /** Pending invites: invitee uid -> inviter uids (with the area) -> whether the inviter pays both. */
    private final Map<Long, Map<Long, Boolean>> invites = new LinkedHashMap<>();
    /** Awards of every round, newest last: {g_num, uid, nickname, avatar, img, name, unit, rate, tm}. */
    public final List<JSONObject> awards = new ArrayList<>();
    /** Rounds played by uid. */
    public final Map<Long, Integer> rounds = new LinkedHashMap<>();
    public int freePoints = 2;
    public long roundMillis = 2000;
    /** Commodities of getCommodityList: type 1 coin packs (money), type 3 flight point cards (coins). */
    public final JSONArray commodities = new JSONArray();
    private int nextTeam = 1;
    private int nextRound = 1;
    private long nextMsg = 1;
    private final Timer timer = new Timer("game-rounds", true);

    private GameApi(ApiServer api) {
        this.api = api;
        try {
            commodities.put(item(101, 1, "60金币", 60, 6, 0)).put(item(102, 1, "300金币", 300, 30, 0))
                    .put(item(301, 3, "1次卡", 1, 0, 10)).put(item(302, 3, "5次卡", 5, 0, 45));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject item(int id, int type, String name, int num, int money, int coincost) throws Exception {
        return new JSONObject().put("id", id).put("type", type).put("name", name).put("num", num).put("img", "")
                .put("info", name).put("money", money).put("coincost", coincost);
    }

    public static GameApi register(ApiServer api) {
        GameApi g = new GameApi(api);
        api.on("gameList", call -> new JSONArray().put(new JSONObject().put("id", 1).put("num", g.players.size())
                .put("name", "空中大作战").put("img", "").put("price", 1).put("info", "男女组队, 一起飞")));
        api.on("area", call -> g.hall());
        api.on("entryErea", g::enter);
        api.on("Status", call -> g.status(g.player(call.user())));
        api.on("exitErea", g::exit);
        api.on("noPartnerList", g::roomUsers);
        api.on("inviteUser", g::inviteList);
        api.on("invite", g::invite);
        api.on("accept", call -> g.accept(call, call.params.optInt("id")));
        api.on("GlobalAccept", call -> g.accept(call, call.params.optInt("id")));
        api.on("Refuse", g::refuse);
        api.on("match", g::match);
        api.on("Ready", g::ready);
        api.on("choosePlane", call -> {
            g.player(call.user()).flag = call.params.optInt("flag");
            return null;
        });
        api.on("Break", call -> g.disband(g.player(call.user())));
        api.on("coinBuyPlane", g::buy);
        api.on("getCommodityList", call -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < g.commodities.length(); i++) {
                JSONObject c = g.commodities.getJSONObject(i);
                if (c.optInt("type") == call.params.optInt("type")) list.put(c);
            }
            return new JSONObject().put("list", list);
        });
        api.on("GameOverRank", g::result);
        api.on("GetPlaneRank", g::rank);
        api.on("GetActs", call -> new JSONObject().put("acts", new JSONArray().put(g.act())));
        api.on("reqActsAward", g::actAwards);
        api.on("reqActsAwardNew", g::actAwards);
        api.on("gamesUsers", g::playing);
        api.on("oneGamesUser", call -> new JSONObject().put("user_status",
                g.user(g.account(call.params.optLong("uid")), g.player(g.account(call.params.optLong("uid"))))));
        api.on("gamePackage", call -> new JSONObject().put("package", PACKAGE).put("ver", 1));
        return g;
    }

    public static String tag(int area) {
        return "game_area_" + area;
    }

    public synchronized Player player(Store.Account a) {
        Player p = players.get(a.uid);
        if (p == null) {
            players.put(a.uid, p = new Player(a.uid));
            points.putIfAbsent(a.uid, freePoints);
        }
        return p;
    }

    private Store.Account account(long uid) throws ApiServer.Fail {
        Store.Account a = api.store.accounts.get(uid);
        if (a == null) throw new ApiServer.Fail("4004", "用户不存在");
        return a;
    }

    private JSONObject hall() throws Exception {
        JSONArray areas = new JSONArray();
        for (int i = 1; i <= AREAS.length; i++) {
            int men = 0, women = 0;
            for (Player p : players.values()) {
                if (p.area != i) continue;
                if (api.store.accounts.get(p.uid).sex == 2) women++;
                else men++;
            }
            int n = men + women;
            areas.put(new JSONObject().put("id", i).put("name", AREAS[i - 1]).put("m_num", men).put("w_num", women)
                    .put("cap_status", n < 20 ? "轻松" : n < 50 ? "拥挤" : "爆满").put("game_plane_type", 1));
        }
        JSONArray records = new JSONArray();
        for (int i = awards.size() - 1; i >= 0 && records.length() < 10; i--) {
            JSONObject w = awards.get(i);
            records.put(new JSONObject().put("content", w.optString("nickname") + " 获得 " + w.optString("name"))
                    .put("name", w.optString("name")).put("tm", w.optString("tm"))
                    .put("user", new JSONArray().put(user(account(w.optLong("uid")), null))));
        }
        return new JSONObject().put("game", new JSONObject().put("id", 1).put("name", "空中大作战").put("info", "男女组队, 一起飞").put("img", ""))
                .put("award_list", records).put("area_list", areas);
    }

    private Object enter(ApiServer.Call call) throws Exception {
        Store.Account a = call.user();
        Player p = player(a);
        int area = call.params.optInt("id");
        if (area < 1 || area > AREAS.length) throw new ApiServer.Fail("5001", "没有这个房间");
        if (p.team != null && p.team.area != area) {
            // Teamed elsewhere: the app offers to go to that area instead.
            throw new ApiServer.Coded("5003", "你已经在其他区组队", new JSONObject().put("gid", 1).put("area_id", p.team.area).put("area_name", AREAS[p.team.area - 1]));
        }
        p.pursue = call.params.optLong("pursue_uid");
        if (p.area != area) {
            leaveArea(p);
            p.area = area;
            if (api.chat != null) api.chat.join(tag(area), p.uid);
            pushRoom(area, p.uid, "plane_entry", user(a, p));
        }
        JSONObject room = status(p).put("tag", tag(area)).put("area_name", AREAS[area - 1]).put("img", "")
                .put("team_cnt", teams(area))
                .put("type_info", new JSONObject().put("duration", roundMillis / 1000).put("wait_tm", 30))
                .put("game_info", new JSONObject().put("name", "空中大作战").put("ver", 1).put("package", PACKAGE)
                        .put("url", api.url() + "gamePackage").put("launcher", PACKAGE + ".LaunchActivity").put("size", "1K"));
        if (!awards.isEmpty()) room.put("latest_award", awards.get(awards.size() - 1));
        return room;
    }

    private int teams(int area) {
        int n = 0;
        for (Player p : players.values()) if (p.area == area && p.team != null) n++;
        return n / 2;
    }

    private JSONObject status(Player p) throws Exception {
        Team t = p.team;
        JSONObject team = new JSONObject();
        if (t != null) {
            team.put("area_id", t.area).put("g_num", t.gNum).put("teamId", t.id)
                    .put("my_pay_uid", t.payer == 0 ? p.uid : t.payer).put("p_pay_uid", t.payer == 0 ? t.other(p).uid : t.payer)
                    .put("user", new JSONArray().put(member(t.first)).put(member(t.second)));
        }
        return new JSONObject()
                .put("game_status", new JSONObject().put("g_num", t == null ? 0 : t.gNum).put("status", p.status)
                        .put("stm", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30000)))
                        .put("price", t != null && t.payer == p.uid ? 2 : 1))
                .put("user_status", new JSONObject().put("uid", p.uid).put("area_id", p.area).put("flag", p.flag)
                        .put("partner_uid", t == null ? 0 : t.other(p).uid).put("status", p.status).put("pursue_uid", p.pursue)
                        .put("is_pay", t != null && t.payer == p.uid ? 1 : 0).put("gender", api.store.accounts.get(p.uid).sex)
                        .put("online", 1).put("plane_num", points.get(p.uid)).put("match", p.matching)
                        .put("g_num", t == null ? 0 : t.gNum).put("whisper_id", t == null ? 0 : t.id))
                .put("team_info", team);
    }

    private JSONObject member(Player p) throws Exception {
        Store.Account a = api.store.accounts.get(p.uid);
        return new JSONObject().put("uid", p.uid).put("age", a.age).put("avatar", a.avatar).put("gender", a.sex)
                .put("flag", p.flag).put("grade", 1).put("nickname", a.nickname).put("token", "t" + p.team.id + "_" + p.uid)
                .put("is_ready", p.ready);
    }

    /** A room user as the lists show one. */
    private JSONObject user(Store.Account a, Player p) throws Exception {
        return new JSONObject().put("uid", a.uid).put("age", a.age).put("avatar", a.avatar).put("nickname", a.nickname)
                .put("gender", a.sex).put("province", "").put("city", "").put("flag", p == null ? 1 : p.flag)
                .put("is_pay", 0).put("plane_num", points.getOrDefault(a.uid, freePoints))
                .put("status", p == null ? 0 : p.status);
    }

    private Object exit(ApiServer.Call call) throws Exception {
        Player p = player(call.user());
        if (p.team != null && p.status == 3 && call.params.optInt("force") == 0) throw new ApiServer.Fail("5007", "游戏进行中");
        disband(p);
        leaveArea(p);
        return null;
    }

    private void leaveArea(Player p) throws Exception {
        if (p.area == 0) return;
        int area = p.area;
        p.area = 0;
        p.matching = 0;
        invites.remove(p.uid);
        if (api.chat != null) api.chat.leave(tag(area), p.uid);
        pushRoom(area, p.uid, "plane_exit", new JSONObject().put("f_uid", p.uid));
    }

    private Object roomUsers(ApiServer.Call call) throws Exception {
        Player me = player(call.user());
        int gender = call.params.optInt("gender");
        JSONArray list = new JSONArray();
        for (Player p : players.values()) {
            Store.Account a = api.store.accounts.get(p.uid);
            if (p == me || p.area != call.params.optInt("id") || (gender != 0 && a.sex != gender)) continue;
            list.put(user(a, p));
        }
        return new JSONObject().put("user_list", page(list, 1, Math.max(list.length(), 1)));
    }

    private static JSONObject page(JSONArray list, int cur, int ps) throws Exception {
        int pn = Math.max(1, (list.length() + ps - 1) / ps);
        JSONArray slice = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(list.length(), cur * ps); i++) slice.put(list.get(i));
        return new JSONObject().put("pages", new JSONObject().put("cur", cur).put("pn", pn).put("ps", ps).put("total", list.length()))
                .put("list", slice);
    }

    /** The people a player may invite: everyone else who has an account, online ones in a game first. */
    private Object inviteList(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        JSONArray list = new JSONArray();
        for (Store.Account a : api.store.accounts.values()) {
            if (a.uid == me.uid) continue;
            Player p = players.get(a.uid);
            // The invite list reads "status" as an object (show, extra).
            list.put(user(a, p).put("online", p != null && p.area != 0).put("status", new JSONObject()
                    .put("stype", "game").put("id", p == null ? 0 : p.status)
                    .put("show", p != null && p.area != 0 ? "正在玩空中大作战 " + AREAS[p.area - 1] : "")
                    .put("extra", new JSONObject().put("gid", 1).put("area_id", p == null ? 0 : p.area))));
        }
        return new JSONObject().put("invite_user", list);
    }

    private Object invite(ApiServer.Call call) throws Exception {
        Store.Account a = call.user();
        Player me = player(a);
        long to = call.params.optLong("uid");
        Player other = player(account(to));
        if (me.team != null) throw new ApiServer.Fail("5002", "你已经组队了");
        if (other.team != null) throw new ApiServer.Fail("5004", "对方已经组队了");
        int mine = points.get(me.uid);
        boolean payBoth = points.get(other.uid) == 0;
        if (mine == 0) throw new ApiServer.Fail("5005", "你没有飞行点");
        if (payBoth && mine < 2) throw new ApiServer.Fail("5006", "对方没有飞行点, 你需要2个飞行点");
        invites.computeIfAbsent(to, k -> new LinkedHashMap<>()).put(me.uid, payBoth);
        int area = call.params.optInt("id", me.area);
        JSONObject body = user(a, me).put("area_id", area).put("f_uid", me.uid).put("t_uid", to)
                .put("msg_tm", call.params.optInt("msg_tm")).put("tm", System.currentTimeMillis() / 1000)
                .put("url", call.params.optString("url"));
        if (call.params.optInt("is_global") == 1) {
            push(to, me.uid, tag(area), "plane_global_team_inv", new JSONObject().put("id", area).put("area_id", area)
                    .put("f_uid", me.uid).put("nickname", a.nickname).put("game_name", "空中大作战").put("area_name", AREAS[area - 1]));
        } else {
            push(to, me.uid, tag(area), "plane_team_inv", body);
        }
        return null;
    }

    private Object accept(ApiServer.Call call, int area) throws Exception {
        Player me = player(call.user());
        long from = call.params.optLong("f_uid");
        Map<Long, Boolean> mine = invites.get(me.uid);
        if (mine == null || !mine.containsKey(from)) throw new ApiServer.Fail("5008", "邀请已失效");
        Player inviter = player(account(from));
        if (inviter.team != null) throw new ApiServer.Fail("5004", "对方已经组队了");
        boolean payBoth = mine.remove(from);
        if (me.area != inviter.area) {
            leaveArea(me);
            me.area = inviter.area;
            if (api.chat != null) api.chat.join(tag(me.area), me.uid);
        }
        Team t = team(inviter, me);
        if (payBoth) t.payer = inviter.uid;
        // The other inviters learn that this player took another invite.
        for (Long other : new ArrayList<>(mine.keySet())) {
            push(other, me.uid, tag(me.area), "plane_team_refuse",
                    new JSONObject().put("avatar", api.store.accounts.get(me.uid).avatar).put("flag", 1));
        }
        mine.clear();
        return null;
    }

    private Team team(Player a, Player b) throws Exception {
        Team t = new Team(nextTeam++, a.area, a, b);
        for (Player p : new Player[]{a, b}) {
            p.team = t;
            p.status = 1;
            p.matching = 0;
            p.ready = 0;
            invites.remove(p.uid);
        }
        push(a.uid, b.uid, tag(t.area), "plane_team_suc", new JSONObject().put("teamId", t.id));
        push(b.uid, a.uid, tag(t.area), "plane_team_suc", new JSONObject().put("teamId", t.id));
        pushRoom(t.area, 0, "plane_team_notify", new JSONObject().put("p_uid", a.uid).put("t_uid", b.uid));
        pushStatuses(t);
        return t;
    }

    private Object refuse(ApiServer.Call call) throws Exception {
        Player me = player(call.user());
        long from = call.params.optLong("f_uid");
        Map<Long, Boolean> mine = invites.get(me.uid);
        if (mine != null && mine.remove(from) != null) {
            push(from, me.uid, tag(call.params.optInt("id")), "plane_team_refuse",
                    new JSONObject().put("avatar", api.store.accounts.get(me.uid).avatar).put("flag", 0));
        }
        return null;
    }

    /** join 1 waits for a partner in the player's area (the first other waiting player); join 0 stops waiting. */
    private Object match(ApiServer.Call call) throws Exception {
        Player me = player(call.user());
        if (call.params.optInt("join") == 0) {
            me.matching = 0;
            return null;
        }
        if (me.team != null) throw new ApiServer.Fail("5002", "你已经组队了");
        if (points.get(me.uid) == 0) throw new ApiServer.Fail("5005", "你没有飞行点");
        me.matching = 1;
        for (Player other : players.values()) {
            if (other != me && other.matching == 1 && other.area == me.area && other.team == null) {
                team(other, me);
                push(me.uid, other.uid, tag(me.area), "plane_match_team_suc", user(api.store.accounts.get(other.uid), other));
                push(other.uid, me.uid, tag(me.area), "plane_match_team_suc", user(api.store.accounts.get(me.uid), me));
                break;
            }
        }
        return null;
    }

    private Object ready(ApiServer.Call call) throws Exception {
        Player me = player(call.user());
        Team t = me.team;
        if (t == null) throw new ApiServer.Fail("5009", "还没有组队");
        int ready = call.params.optInt("ready");
        if (ready == 1 && points.get(me.uid) < (t.payer == me.uid ? 2 : t.payer == 0 ? 1 : 0)) {
            throw new ApiServer.Fail("5005", "你没有飞行点");
        }
        me.ready = ready;
        Player partner = t.other(me);
        push(partner.uid, me.uid, tag(t.area), "plane_ready_status", new JSONObject().put("f_uid", me.uid).put("ready", ready));
        if (me.ready == 1 && partner.ready == 1) begin(t);
        return null;
    }

    /** Both are ready: the points are charged and the round begins; it ends roundMillis later. */
    private void begin(Team t) throws Exception {
        for (Player p : new Player[]{t.first, t.second}) {
            int cost = t.payer == 0 ? 1 : t.payer == p.uid ? 2 : 0;
            points.put(p.uid, points.get(p.uid) - cost);
            p.status = 3;
        }
        t.gNum = nextRound++;
        String gameId = "g" + t.gNum;
        for (Player p : new Player[]{t.first, t.second}) {
            push(p.uid, t.other(p).uid, tag(t.area), "plane_pay", new JSONObject().put("plane_num", points.get(p.uid)));
            push(p.uid, t.other(p).uid, tag(t.area), "plane_begin", new JSONObject().put("gameId", gameId));
        }
        pushStatuses(t);
        final int round = t.gNum;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (api.store) {
                    try {
                        end(t, round);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, roundMillis);
    }

    /** The round is over: each member gets an award, the room hears of it, the team may play again. */
    public void end(Team t, int round) throws Exception {
        if (t.gNum != round || t.first.status != 3) return;
        String tm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Player p : new Player[]{t.first, t.second}) {
            Store.Account a = api.store.accounts.get(p.uid);
            JSONObject w = new JSONObject().put("g_num", round).put("uid", p.uid).put("nickname", a.nickname)
                    .put("avatar", a.avatar).put("img", "").put("name", "飞行奖章").put("unit", "枚").put("rate", 1).put("tm", tm);
            awards.add(w);
            rounds.merge(p.uid, 1, Integer::sum);
            p.status = 1;
            p.ready = 0;
            pushRoom(t.area, 0, "plane_award", w);
        }
        for (Player p : new Player[]{t.first, t.second}) {
            push(p.uid, t.other(p).uid, tag(t.area), "plane_game_over", new JSONObject().put("g_num", round));
        }
        pushStatuses(t);
    }

    private Object result(ApiServer.Call call) throws Exception {
        int round = call.params.optInt("g_num");
        JSONArray list = new JSONArray();
        for (JSONObject w : awards) if (w.optInt("g_num") == round) list.put(w);
        return new JSONObject().put("rank", 1).put("awards_list", list);
    }

    private Object disband(Player p) throws Exception {
        Team t = p.team;
        if (t == null) return null;
        for (Player m : new Player[]{t.first, t.second}) {
            m.team = null;
            m.status = 0;
            m.ready = 0;
        }
        push(t.other(p).uid, p.uid, tag(t.area), "plane_bteam_suc", new JSONObject().put("teamId", t.id));
        push(p.uid, p.uid, tag(t.area), "plane_bteam_suc", new JSONObject().put("teamId", t.id));
        pushStatuses(t);
        return null;
    }

    /** Flight points bought with coins: 9010 when the balance is short. */
    private Object buy(ApiServer.Call call) throws Exception {
        Store.Account a = call.user();
        for (int i = 0; i < commodities.length(); i++) {
            JSONObject c = commodities.getJSONObject(i);
            if (c.optInt("type") != 3 || c.optInt("id") != call.params.optInt("productid")) continue;
            if (a.goldcoin < c.optInt("coincost")) throw new ApiServer.Fail("9010", "金币不足");
            a.goldcoin -= c.optInt("coincost");
            api.messages.pushBalance(a, "购买飞行点");
            Player p = player(a);
            points.merge(a.uid, c.optInt("num"), Integer::sum);
            push(a.uid, 0, tag(p.area), "plane_pay", new JSONObject().put("plane_num", points.get(a.uid)));
            return new JSONObject().put("plane_num", points.get(a.uid)).put("goldcoin", a.goldcoin);
        }
        throw new ApiServer.Fail("9011", "没有这个商品");
    }

    private Object rank(ApiServer.Call call) throws Exception {
        JSONArray rank = new JSONArray();
        if (call.params.optInt("type") == 2) {
            Map<String, Integer> byName = new LinkedHashMap<>();
            for (JSONObject w : awards) byName.merge(w.optString("name"), 1, Integer::sum);
            for (Map.Entry<String, Integer> e : byName.entrySet()) {
                rank.put(new JSONObject().put("name", e.getKey()).put("img", "").put("num", e.getValue()));
            }
        } else {
            List<Map.Entry<Long, Integer>> sorted = new ArrayList<>(rounds.entrySet());
            sorted.sort((x, y) -> y.getValue() - x.getValue());
            for (Map.Entry<Long, Integer> e : sorted) {
                Store.Account a = api.store.accounts.get(e.getKey());
                rank.put(new JSONObject().put("uid", a.uid).put("nickname", a.nickname).put("avatar", a.avatar)
                        .put("gender", a.sex).put("age", a.age).put("num", e.getValue()));
            }
        }
        return new JSONObject().put("rank", rank);
    }

    private JSONObject act() throws Exception {
        return new JSONObject().put("id", 1).put("name", "空中大作战").put("img", "").put("info", "组队飞行赢奖章")
                .put("s_date", "2026-01-01").put("e_date", "2026-12-31").put("s_tm", "00:00").put("e_tm", "23:59").put("flag", 1);
    }

    private Object actAwards(ApiServer.Call call) throws Exception {
        JSONArray users = new JSONArray();
        for (JSONObject w : awards) {
            Store.Account a = api.store.accounts.get(w.optLong("uid"));
            users.put(new JSONObject().put("uid", w.optLong("uid")).put("nickname", w.optString("nickname"))
                    .put("avatar", w.optString("avatar")).put("gender", a.sex).put("age", a.age)
                    .put("name", w.optString("name")).put("unit", w.optString("unit")).put("img", w.optString("img")));
        }
        JSONArray list = new JSONArray();
        if (users.length() > 0) {
            // reqActsAwardNew lists each winner with the award won; reqActsAward groups them under one award.
            Object won = call.name.equals("reqActsAwardNew") ? users
                    : new JSONArray().put(new JSONObject().put("award_title", "飞行奖章").put("img", "").put("users", users));
            list.put(new JSONObject().put("id", 1).put("title", "空中大作战").put("game_name", "空中大作战")
                    .put("tm", awards.get(awards.size() - 1).optString("tm")).put("awards", won));
        }
        return new JSONObject().put("acts", page(list, Math.max(1, call.params.optInt("cur")), Math.max(1, call.params.optInt("ps", 20))));
    }

    /** People in a game area now, for the square's list. */
    private Object playing(ApiServer.Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (Player p : players.values()) {
            if (p.area == 0) continue;
            Store.Account a = api.store.accounts.get(p.uid);
            list.put(user(a, p).put("area_id", p.area).put("status", new JSONObject().put("stype", "game").put("id", 1)
                    .put("show", "正在玩空中大作战 " + AREAS[p.area - 1])
                    .put("extra", new JSONObject().put("gid", 1).put("area_id", p.area))));
        }
        return new JSONObject().put("users", page(list, Math.max(1, call.params.optInt("cur")), Math.max(1, call.params.optInt("ps", 20))));
    }

    /** The room hears the new statuses of a team's two players and its team count. */
    private void pushStatuses(Team t) throws Exception {
        JSONArray users = new JSONArray();
        for (Player p : new Player[]{t.first, t.second}) users.put(new JSONObject().put("uid", p.uid).put("status", p.status));
        pushRoom(t.area, 0, "plane_user_status", new JSONObject().put("users", users).put("team_cnt", teams(t.area)));
    }

    private void push(long to, long from, String tag, String type, JSONObject body) throws Exception {
        if (api.chat != null) api.chat.deliver(to, nextMsg++, from, tag, message(type, body));
    }

    private void pushRoom(int area, long from, String type, JSONObject body) throws Exception {
        if (api.chat != null) api.chat.broadcast(tag(area), nextMsg++, from, message(type, body));
    }

    /** A pushed message as the chat layer reads it: the body's keys beside its type and time. */
    static String message(String type, JSONObject body) throws Exception {
        JSONObject o = new JSONObject(body.toString()).put("type", type);
        if (!o.has("tm")) o.put("tm", System.currentTimeMillis() / 1000);
        return o.toString();
    }
}
