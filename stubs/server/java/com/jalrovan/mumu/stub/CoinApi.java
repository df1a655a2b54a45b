// Stand-in API server's endpoints for coins and payment, pursuit, gifts, luck, surprises and delivery addresses.
package com.jalrovan.mumu.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders are made here and stay unpaid: the billing services are stand-ins, so an order is paid
 * only when a test calls {@link #pay} (the billing service's notice), which credits the coins.
 * A phone card is checked by the card gateway's stand-in, which refuses every card unless a test
 * sets {@link #acceptNextCard}. Gifts are ChatApi's catalogue and records; pursuit requests and the
 * chosen goddess are CenterApi's.
 */
public class CoinApi {

    private final ApiServer api;
    /** Orders by order_no: {uid, tp, productid, paid}. */
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** Each account's coin changes, oldest first: {info, time, coin}. */
    public final Map<Long, List<JSONObject>> coinLog = new LinkedHashMap<>();
    /** Luck each account received, oldest first: {from, day, tm}. */
    public final Map<Long, List<JSONObject>> luck = new LinkedHashMap<>();
    /** Surprises: {id, from, to, type 1 virtual / 2 parcel / 3 top-up, name, game, coins, status, phone, addrid, tm}. */
    public final List<JSONObject> surprises = new ArrayList<>();
    /** Delivery addresses by account: {addrid, username, phone, province, city, address}. */
    public final Map<Long, List<JSONObject>> addresses = new LinkedHashMap<>();
    /** The card gateway accepts the next phone card. */
    public boolean acceptNextCard;
    private int nextOrder = 1;
    private long nextAddress = 1;

    private CoinApi(ApiServer api) {
        this.api = api;
    }

    public static CoinApi register(ApiServer api) {
        CoinApi c = new CoinApi(api);
        try {
            // The gifts: type 1 for men, 2 for women, 3 for both; earn is what one brings when exchanged.
            c.gift(1, "玫瑰", 10, 8, 2).gift(2, "巧克力", 30, 24, 2).gift(3, "手表", 50, 40, 1).gift(4, "幸运星", 20, 16, 3);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        api.on("generateOrders", c::order);
        api.on("getCoinLog", call -> c.page(c.list(c.coinLog, call.user().uid), call.params, null));
        api.on("getMyPursueInfo", c::pursueInfo);
        api.on("setGoddess", c::setGoddess);
        api.on("getMyGoddessInteraction", c::interaction);
        api.on("getMyWoorList", call -> new JSONObject().put("pursue_list", c.page(c.pursuers(call.user()), call.params, null)));
        api.on("getWoorRecordList", c::woorRecords);
        api.on("acceptWoor", call -> c.answerWoo(call, 1));
        api.on("refuseWoor", call -> c.answerWoo(call, 2));
        api.on("addLuck", c::addLuck);
        api.on("getMyLuckRecord", c::luckRecord);
        api.on("getGiftShopList", call -> new JSONObject().put("info", c.catalogue()));
        api.on("getGainGiftList", call -> c.page(c.giftRecords(call.user(), false), call.params, null));
        api.on("gainAllGift", c::gainAll);
        api.on("getExchangeGiftList", c::exchangeList);
        api.on("exchangeGift", c::exchange);
        api.on("getFendLog", c::fendLog);
        api.on("getMySurpriseList", c::surpriseList);
        api.on("getSurpriseDetail", call -> c.surpriseDetail(c.surprise(call)));
        api.on("gainSurprise", c::gainSurprise);
        api.on("setEntityAddress", c::setAddress);
        api.on("setRechargePhone", c::setPhone);
        api.on("getAddress", call -> new JSONObject().put("addr", new JSONArray(c.list(c.addresses, call.user().uid))));
        api.on("updateAddress", c::updateAddress);
        return c;
    }

    private CoinApi gift(long gid, String name, int price, int earn, int type) throws Exception {
        api.messages.gifts.put(gid, new JSONObject().put("name", name).put("img", "").put("info", name)
                .put("price", price).put("earn", earn).put("type", type));
        return this;
    }

    /** The billing service's notice that an order was paid: a coin pack adds its coins, the ID fee goes to the centre. */
    public synchronized Store.Account pay(String orderNo) throws Exception {
        JSONObject order = orders.get(orderNo);
        if (order == null || order.optBoolean("paid")) throw new IllegalStateException("no unpaid order " + orderNo);
        order.put("paid", true);
        Store.Account a = api.store.accounts.get(order.optLong("uid"));
        JSONObject product = commodity(order.optLong("productid"));
        if (product != null && product.optInt("type") == 1) {
            credit(a, product.optInt("num"), "充值" + product.optString("name"));
        } else {
            api.center.paid(a, order.optLong("productid"));
        }
        return a;
    }

    /** The game's award for a player's goddess: a surprise she can receive. */
    public synchronized JSONObject winSurprise(Store.Account from, Store.Account to, int type, String name, int coins) throws Exception {
        // Ids apart from the square's prizes, which share setEntityAddress and setRechargePhone.
        JSONObject s = new JSONObject().put("id", 100001 + surprises.size()).put("from", from.uid).put("to", to.uid)
                .put("type", type).put("name", name).put("game", "空中大作战").put("coins", coins).put("status", 0)
                .put("phone", "").put("addrid", 0).put("tm", CenterApi.time(System.currentTimeMillis()));
        surprises.add(s);
        return s;
    }

    void credit(Store.Account a, int coins, String info) throws Exception {
        a.goldcoin += coins;
        api.messages.pushBalance(a, info);
        list(coinLog, a.uid).add(new JSONObject().put("info", info).put("coin", coins)
                .put("time", CenterApi.time(System.currentTimeMillis())));
    }

    private static List<JSONObject> list(Map<Long, List<JSONObject>> map, long uid) {
        return map.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** One page, newest first: {"pages":{cur,pn,ps,total},"list":[...]}; each row through json, or as it is. */
    private JSONObject page(List<JSONObject> rows, JSONObject params, Row json) throws Exception {
        List<JSONObject> all = new ArrayList<>(rows);
        Collections.reverse(all);
        int cur = Math.max(1, params.optInt("cur", 1));
        int ps = Math.max(1, params.optInt("ps", 20));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) {
            list.put(json == null ? all.get(i) : json.of(all.get(i)));
        }
        return new JSONObject().put("pages", new JSONObject().put("cur", cur).put("ps", ps).put("total", all.size())
                .put("pn", (all.size() + ps - 1) / ps)).put("list", list);
    }

    private interface Row {
        JSONObject of(JSONObject row) throws Exception;
    }

    private JSONObject commodity(long id) {
        for (int i = 0; i < api.game.commodities.length(); i++) {
            JSONObject c = api.game.commodities.optJSONObject(i);
            if (c.optLong("id") == id) return c;
        }
        return null;
    }

    private Object order(ApiServer.Call call) throws Exception {
        Store.Account a = call.user();
        long productId = call.params.optLong("productid");
        JSONObject product = commodity(productId);
        if (product == null && productId != CenterApi.ID_FEE_PRODUCT) throw new ApiServer.Fail("4001", "商品不存在");
        int tp = call.params.optInt("tp");
        String no = String.format("M%08d", nextOrder++);
        orders.put(no, new JSONObject().put("uid", a.uid).put("tp", tp).put("productid", productId).put("paid", false));
        JSONObject res = new JSONObject().put("tp", tp).put("order_no", no);
        if (tp == 8) {
            res.put("content", new JSONObject().put("appid", "").put("mch_id", "").put("nonce_str", no)
                    .put("prepay_id", "wx" + no).put("sign", Store.md5(no).toUpperCase()));
        } else if (tp == 3) {
            res.put("content", "tn" + no);
        } else if (tp == 6) {
            JSONObject card = call.params.optJSONObject("extra");
            if (card == null || card.optString("sn").isEmpty() || card.optString("password").isEmpty()) {
                throw new ApiServer.Fail("4002", "请填写充值卡序列号和密码");
            }
            int money = product == null ? 0 : product.optInt("money");
            if (card.optInt("cardMoney") < money) throw new ApiServer.Fail("4003", "充值卡面额不足");
            if (!acceptNextCard) throw new ApiServer.Fail("4004", "充值卡验证失败");
            acceptNextCard = false;
            pay(no);
        }
        return res;
    }

    // Pursuit.

    private Object pursueInfo(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        // Girls who accepted my pursuit are offered first; with none, girls to pursue are recommended.
        JSONArray accepted = new JSONArray();
        for (JSONObject w : api.center.woos) {
            if (w.optLong("from") == me.uid && w.optInt("status") == 1) {
                accepted.put(api.center.userJson(api.store.accounts.get(w.optLong("to")), me, 0).put("id", w.optLong("id")));
            }
        }
        if (accepted.length() > 0) return new JSONObject().put("flag", 1).put("accept_list", accepted);
        List<JSONObject> girls = new ArrayList<>();
        for (Store.Account a : api.store.accounts.values()) {
            if (a.sex == 2) girls.add(api.center.userJson(a, me, 0));
        }
        return new JSONObject().put("flag", 2).put("rec_list", page(girls, call.params, null));
    }

    private Object setGoddess(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        for (JSONObject w : api.center.woos) {
            if (w.optLong("id") == call.params.optLong("id") && w.optLong("from") == me.uid && w.optInt("status") == 1) {
                api.center.profile(me).goddess = w.optLong("to");
                return null;
            }
        }
        throw new ApiServer.Fail("4010", "TA还没有接受你的追求");
    }

    private Object interaction(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        Store.Account her = api.center.account(api.center.profile(me).goddess);
        Set<Integer> mine = new LinkedHashSet<>();
        int games = 0;
        for (JSONObject w : api.game.awards) if (w.optLong("uid") == me.uid) mine.add(w.optInt("g_num"));
        for (JSONObject w : api.game.awards) if (w.optLong("uid") == her.uid && mine.contains(w.optInt("g_num"))) games++;
        int gifts = 0;
        for (JSONObject r : api.messages.giftRecords.values()) {
            if (r.optLong("from") == me.uid && r.optLong("to") == her.uid) gifts++;
        }
        int lucks = 0;
        for (JSONObject l : list(luck, her.uid)) if (l.optLong("from") == me.uid) lucks++;
        return new JSONObject().put("user", api.center.userJson(her, me, 0)).put("play_game_num", games)
                .put("send_gift_num", gifts).put("add_lucky_num", lucks).put("provid_num", 0);
    }

    /** The men who made me their goddess, in the order they did. */
    private List<JSONObject> pursuers(Store.Account me) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<Long, CenterApi.Profile> e : api.center.profiles.entrySet()) {
            if (e.getValue().goddess == me.uid) {
                rows.add(api.center.userJson(api.store.accounts.get(e.getKey()), me, 0).put("id", e.getKey()).put("status", 1));
            }
        }
        return rows;
    }

    private Object woorRecords(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        List<JSONObject> rows = new ArrayList<>();
        JSONArray fresh = new JSONArray();
        Set<Long> senders = new LinkedHashSet<>();
        for (JSONObject w : api.center.woos) {
            if (w.optLong("to") != me.uid) continue;
            JSONObject row = api.center.userJson(api.store.accounts.get(w.optLong("from")), me, w.optLong("tm"))
                    .put("id", w.optLong("id")).put("status", w.optInt("status"));
            rows.add(row);
            senders.add(w.optLong("from"));
            if (w.optInt("status") == 0) fresh.put(row);
        }
        // New requests come as a list to answer one by one (flag 1); with none, the history pages (flag 2).
        JSONObject res = fresh.length() > 0 ? new JSONObject().put("flag", 1).put("list", fresh)
                : page(rows, call.params, null).put("flag", 2);
        return res.put("user_cnt", senders.size());
    }

    private Object answerWoo(ApiServer.Call call, int status) throws Exception {
        Store.Account me = call.user();
        for (JSONObject w : api.center.woos) {
            if (w.optLong("id") == call.params.optLong("id") && w.optLong("to") == me.uid) {
                if (w.optInt("status") != 0) throw new ApiServer.Fail("4011", "已经处理过了");
                w.put("status", status);
                return null;
            }
        }
        throw new ApiServer.Fail("4012", "追求消息不存在");
    }

    // Luck.

    /** A man adds one luck to his goddess; a woman adds one to each of her pursuers; once a day to each. */
    private Object addLuck(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        List<Long> to = new ArrayList<>();
        long goddess = api.center.profile(me).goddess;
        if (goddess != 0) to.add(goddess);
        else for (JSONObject p : pursuers(me)) to.add(p.optLong("uid"));
        if (to.isEmpty()) throw new ApiServer.Fail("4020", "还没有可以加幸运的人");
        String day = CenterApi.time(System.currentTimeMillis()).substring(0, 10);
        int added = 0;
        for (long uid : to) {
            boolean today = false;
            for (JSONObject l : list(luck, uid)) today |= l.optLong("from") == me.uid && day.equals(l.optString("day"));
            if (today) continue;
            list(luck, uid).add(new JSONObject().put("from", me.uid).put("day", day).put("tm", CenterApi.time(System.currentTimeMillis())));
            added++;
        }
        if (added == 0) throw new ApiServer.Fail("4021", "今天已经加过幸运了");
        return null;
    }

    private Object luckRecord(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        List<JSONObject> rows = list(luck, me.uid);
        Set<Long> users = new LinkedHashSet<>();
        for (JSONObject l : rows) users.add(l.optLong("from"));
        return new JSONObject().put("lucky", rows.size()).put("user_cnt", users.size())
                .put("lucky_list", page(rows, call.params, l -> api.center.userJson(api.store.accounts.get(l.optLong("from")), me, 0)
                        .put("tm", l.optString("tm"))));
    }

    /** What getMyInfo adds for the centre's counts: luck received, pursuers, surprises and gifts received. */
    public void addCounts(Store.Account a, JSONObject info) throws Exception {
        int mySurprises = 0;
        for (JSONObject s : surprises) if (s.optLong("to") == a.uid) mySurprises++;
        info.put("luck", list(luck, a.uid).size()).put("seek", new JSONObject().put("seekcount", pursuers(a).size())
                .put("surprisecount", mySurprises).put("fendgift", giftRecords(a, true).size()));
    }

    // Gifts.

    private JSONArray catalogue() throws Exception {
        JSONArray list = new JSONArray();
        for (Map.Entry<Long, JSONObject> g : api.messages.gifts.entrySet()) list.put(giftJson(g.getKey()));
        return list;
    }

    private JSONObject giftJson(long gid) throws Exception {
        JSONObject g = api.messages.gifts.get(gid);
        return new JSONObject().put("gid", gid).put("n", g.optString("name")).put("img", g.optString("img"))
                .put("info", g.optString("info")).put("price", g.optInt("price")).put("earn", g.optInt("earn"))
                .put("type", g.optInt("type"));
    }

    /** Gifts given to me, as GiftDetail rows: collected ones, or the ones not collected yet. */
    private List<JSONObject> giftRecords(Store.Account me, boolean gained) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<Long, JSONObject> e : api.messages.giftRecords.entrySet()) {
            JSONObject r = e.getValue();
            if (r.optLong("to") != me.uid || r.optBoolean("gained") != gained) continue;
            rows.add(giftJson(r.optLong("gid")).put("id", e.getKey()).put("stat", r.optBoolean("exchanged") ? 1 : 0)
                    .put("time", r.optString("time")).put("fromuser", api.center.userJson(api.store.accounts.get(r.optLong("from")), me, 0)));
        }
        return rows;
    }

    private Object gainAll(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        int n = 0;
        for (JSONObject r : api.messages.giftRecords.values()) {
            if (r.optLong("to") == me.uid && !r.optBoolean("gained")) {
                r.put("gained", true);
                n++;
            }
        }
        if (n == 0) throw new ApiServer.Fail("4030", "没有新礼物");
        return null;
    }

    /** Collected gifts not exchanged yet, counted by gift: {"info":[{gid, count, ...}]}. */
    private Object exchangeList(ApiServer.Call call) throws Exception {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (JSONObject r : api.messages.giftRecords.values()) {
            if (r.optLong("to") == call.user().uid && r.optBoolean("gained") && !r.optBoolean("exchanged")) {
                counts.merge(r.optLong("gid"), 1, Integer::sum);
            }
        }
        JSONArray info = new JSONArray();
        for (Map.Entry<Long, Integer> e : counts.entrySet()) info.put(giftJson(e.getKey()).put("count", e.getValue()));
        return new JSONObject().put("info", info);
    }

    /** Every collected gift of one kind becomes coins, its earn each. */
    private Object exchange(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        long gid = call.params.optLong("gid");
        int n = 0;
        for (JSONObject r : api.messages.giftRecords.values()) {
            if (r.optLong("to") == me.uid && r.optLong("gid") == gid && r.optBoolean("gained") && !r.optBoolean("exchanged")) {
                r.put("exchanged", true);
                n++;
            }
        }
        if (n == 0) throw new ApiServer.Fail("4031", "没有可以兑换的礼物");
        credit(me, n * api.messages.gifts.get(gid).optInt("earn"), "兑换" + n + "个" + api.messages.gifts.get(gid).optString("name"));
        return null;
    }

    /** Gifts I gave, with the receiver under "fromuser". */
    private Object fendLog(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<Long, JSONObject> e : api.messages.giftRecords.entrySet()) {
            JSONObject r = e.getValue();
            if (r.optLong("from") != me.uid) continue;
            rows.add(giftJson(r.optLong("gid")).put("id", e.getKey()).put("time", r.optString("time"))
                    .put("fromuser", api.center.userJson(api.store.accounts.get(r.optLong("to")), me, 0)));
        }
        return page(rows, call.params, null);
    }

    // Surprises.

    private JSONObject surprise(ApiServer.Call call) throws Exception {
        for (JSONObject s : surprises) {
            if (s.optLong("id") == call.params.optLong("id") && s.optLong("to") == call.user().uid) return s;
        }
        throw new ApiServer.Fail("4040", "该惊喜不存在");
    }

    private Object surpriseList(ApiServer.Call call) throws Exception {
        Store.Account me = call.user();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject s : surprises) if (s.optLong("to") == me.uid) mine.add(s);
        return new JSONObject().put("sur_list", page(mine, call.params, s -> api.center.userJson(api.store.accounts.get(s.optLong("from")), me, 0)
                .put("id", s.optLong("id")).put("status", s.optInt("status")).put("tm", s.optString("tm"))));
    }

    private Object surpriseDetail(JSONObject s) throws Exception {
        Store.Account from = api.store.accounts.get(s.optLong("from"));
        JSONObject trans = new JSONObject();
        JSONObject a = address(s.optLong("to"), s.optLong("addrid"));
        if (a != null) {
            trans.put("address_name", a.optString("username")).put("address_phone", a.optString("phone"))
                    .put("address", a.optString("province") + a.optString("city") + a.optString("address"));
        }
        return new JSONObject().put("sur_info", new JSONObject().put("uid", from.uid).put("nickname", from.nickname)
                        .put("avatar", from.avatar).put("gender", from.sex).put("award_name", s.optString("name"))
                        .put("game_name", s.optString("game")).put("award_type", s.optInt("type")).put("tm", s.optString("tm")))
                .put("award_info", new JSONObject().put("type", s.optInt("type")).put("name", s.optString("name")).put("img", "")
                        .put("status", s.optInt("status")).put("charge_phone", s.optString("phone")).put("trans", trans));
    }

    /** A virtual prize is done once received (its coins credited); a parcel or top-up then waits for an address or phone. */
    private Object gainSurprise(ApiServer.Call call) throws Exception {
        JSONObject s = surprise(call);
        if (s.optInt("status") != 0) throw new ApiServer.Fail("4041", "已经收取过了");
        s.put("status", s.optInt("type") == 1 ? 3 : 1);
        if (s.optInt("coins") > 0) credit(call.user(), s.optInt("coins"), "收取惊喜" + s.optString("name"));
        return null;
    }

    /** A surprise or a square prize of mine that waits for its address (type 2) or phone (type 3): status 1. */
    private JSONObject claimed(ApiServer.Call call, int type) throws Exception {
        JSONObject target = null;
        for (JSONObject s : surprises) {
            if (s.optLong("id") == call.params.optLong("id") && s.optLong("to") == call.user().uid) target = s;
        }
        for (JSONObject p : api.discover.prizes) {
            if (p.optLong("id") == call.params.optLong("id") && p.optLong("uid") == call.user().uid) target = p;
        }
        if (target == null) throw new ApiServer.Fail("4040", "奖品不存在");
        if (target.optInt("type") != type || target.optInt("status") != 1) throw new ApiServer.Fail("4042", "该奖品不需要填写");
        return target;
    }

    /** One of the account's addresses, or null. */
    public JSONObject address(long uid, long addrid) {
        for (JSONObject a : list(addresses, uid)) if (a.optLong("addrid") == addrid) return a;
        return null;
    }

    private Object setAddress(ApiServer.Call call) throws Exception {
        JSONObject target = claimed(call, 2);
        if (address(call.user().uid, call.params.optLong("addrid")) == null) throw new ApiServer.Fail("4043", "地址不存在");
        target.put("addrid", call.params.optLong("addrid")).put("status", 2);
        return null;
    }

    private Object setPhone(ApiServer.Call call) throws Exception {
        JSONObject target = claimed(call, 3);
        if (!call.params.optString("phone").matches("1\\d{10}")) throw new ApiServer.Fail("4045", "手机号码不正确");
        target.put("phone", call.params.optString("phone")).put("status", 2);
        return new JSONObject().put("info", "话费将在24小时内充值到" + call.params.optString("phone"));
    }

    // Addresses: act 1 adds, 2 edits, 3 deletes.

    private Object updateAddress(ApiServer.Call call) throws Exception {
        List<JSONObject> mine = list(addresses, call.user().uid);
        JSONObject p = call.params;
        int act = p.optInt("act");
        JSONObject found = null;
        for (JSONObject a : mine) if (a.optLong("addrid") == p.optLong("addrid")) found = a;
        if (act != 1 && found == null) throw new ApiServer.Fail("4050", "地址不存在");
        if (act == 3) {
            mine.remove(found);
            return null;
        }
        for (String k : new String[]{"username", "phone", "province", "city", "address"}) {
            if (p.optString(k).trim().isEmpty()) throw new ApiServer.Fail("4051", "请填写完整的收货地址");
        }
        if (act == 1) mine.add(found = new JSONObject().put("addrid", nextAddress++));
        for (String k : new String[]{"username", "phone", "province", "city", "address"}) found.put(k, p.optString(k));
        return new JSONObject().put("addrid", found.optLong("addrid"));
    }
}
