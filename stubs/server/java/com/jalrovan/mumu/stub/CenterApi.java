// Stand-in API server's personal-centre endpoints: profiles and their fields, album and private photos, honesty stars, phone / ID / video certification, dating Q&A, follows, visitors, blacklist and reports, invites, pursuit, the daily check-in.
package com.jalrovan.mumu.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Each account's centre data lives in a {@link Profile}. The honesty level counts six marks (a real
 * avatar, three album photos, the required fields, a certified phone, video and ID card); the
 * certify level counts the three certifications. ID certification costs a fee: its request stays
 * unpaid until the pay side reports the product paid through {@link #paid}.
 */
public class CenterApi {

    /** The product the ID certification fee is bought as. */
    public static final long ID_FEE_PRODUCT = 9001;
    /** The coins an ID certification brings. */
    public static final int ID_COINS = 3000;
    static final String[] REQUIRED = {"aboutme", "star", "height", "job", "province", "tag", "interest", "income"};
    static final String[] TEXT_FIELDS = {"aboutme", "job", "province", "city", "area", "tag", "interest", "contact",
            "birthday", "require", "looking", "homeprovince", "homecity", "workarea", "school"};
    static final String[] INT_FIELDS = {"star", "height", "income", "private"};
    static final String[] QUESTIONS = {"你理想中的另一半是什么样的？", "你能接受异地恋吗？", "约会时你希望谁买单？",
            "你觉得什么时候见家长合适？", "你最看重对方的哪一点？"};
    /** What each honesty level allows: name, the unit ("can" for a yes/no), the count from level 0 to 6. */
    static final Object[][] LEVELS = {
            {"每日打招呼", "次", new int[]{5, 10, 20, 30, 50, 100, 1000000}},
            {"每日发起聊天", "人", new int[]{3, 10, 20, 50, 100, 1000000, 1000000}},
            {"查看联系方式", "can", new int[]{0, 0, 1, 1, 1, 1, 1}},
            {"定向发送附近消息", "can", new int[]{0, 0, 0, 1, 1, 1, 1}}};
    /** What a passed video certification unlocks. */
    static final String[] VIDEO_PRIVILEGES = {"pri_bigimg", "pri_contact", "pri_private_photos", "pri_search", "pri_nearmsg_filter"};

    /** One account's personal-centre data. */
    public static class Profile {
        /** The text and number fields updateMyInfo keeps, under the app's keys. */
        public final JSONObject fields = new JSONObject();
        public final List<JSONObject> photos = new ArrayList<>();
        public final List<JSONObject> secretPhotos = new ArrayList<>();
        /** Who this account follows and who blacklisted, uid -> time. */
        public final Map<Long, Long> following = new LinkedHashMap<>();
        public final Set<Long> blacklist = new LinkedHashSet<>();
        /** Who opened this profile, uid -> latest time, oldest first. */
        public final Map<Long, Long> visitors = new LinkedHashMap<>();
        /** Invites received: {from, key, tm}. */
        public final List<JSONObject> invites = new ArrayList<>();
        public final Map<Integer, String> answers = new HashMap<>();
        /** Codes sent for phone certification, phone -> code. */
        public final Map<String, String> codes = new HashMap<>();
        public String regtime;
        public boolean phoneCertified;
        public boolean idCertified;
        public String idName = "";
        public String idNumber = "";
        /** The ID certification fee, paid and not yet used by a passed certification. */
        public boolean feePaid;
        /** Video certification: submitted, then 0 under review, 1 passed, 2 refused. */
        public boolean videoDone;
        public int videoStatus;
        public String videoImg = "";
        public String videoUrls = "";
        public long videoTime;
        /** The girl this account pursues (0 for none). */
        public long goddess;
        public LocalDate lastCheckIn;
        public int checkInDays;
    }

    /** An ID certification request: its id, the name and number given, and whether it was paid. */
    public static class IdRequest {
        public final int id;
        public final long uid;
        public final String name;
        public final String number;
        public boolean paid;

        IdRequest(int id, long uid, String name, String number) {
            this.id = id;
            this.uid = uid;
            this.name = name;
            this.number = number;
        }
    }

    public final Map<Long, Profile> profiles = new HashMap<>();
    /** Every report made: {from, uid, tm}. */
    public final List<JSONObject> reports = new ArrayList<>();
    /** Pursuit requests: {id, from, to, status 0 waiting / 1 accepted / 2 refused, tm}. */
    public final List<JSONObject> woos = new ArrayList<>();
    public final Map<Integer, IdRequest> idRequests = new LinkedHashMap<>();
    private final ApiServer api;
    private final Random random = new Random();
    private long nextPhotoId = 1;
    private int nextRequestId = 1;

    private CenterApi(ApiServer api) {
        this.api = api;
    }

    public Profile profile(Store.Account a) {
        Profile p = profiles.get(a.uid);
        if (p == null) {
            p = new Profile();
            p.regtime = time(System.currentTimeMillis());
            profiles.put(a.uid, p);
        }
        return p;
    }

    public static CenterApi register(ApiServer api) {
        CenterApi c = new CenterApi(api);
        api.on("getMyInfo", call -> c.profileJson(call.user(), call.user()));
        api.on("getOtherInfo", call -> {
            Store.Account me = call.user();
            Store.Account other = c.account(call.params.optLong("uid"));
            if (call.params.optBoolean("notify") && other.uid != me.uid) {
                Map<Long, Long> visitors = c.profile(other).visitors;
                visitors.remove(me.uid);
                visitors.put(me.uid, System.currentTimeMillis());
                other.unread.put("visit", other.unread.optInt("visit") + 1);
            }
            return c.profileJson(other, me);
        });
        api.on("updateMyInfo", call -> c.update(call.user(), call.params));
        api.on("addPhoto", call -> {
            Store.Account me = call.user();
            List<JSONObject> album = call.params.optInt("type") == 1 ? c.profile(me).secretPhotos : c.profile(me).photos;
            String pic = call.params.optString("pic");
            if (pic.isEmpty()) throw new ApiServer.Fail("3001", "没有图片");
            if (album.size() >= 10) throw new ApiServer.Fail("3002", "最多上传10张照片");
            JSONObject photo = new JSONObject().put("albumid", c.nextPhotoId++).put("pic", pic)
                    .put("picsmall", call.params.optString("picsmall", pic)).put("status", "1");
            album.add(photo);
            return new JSONObject().put("albumid", photo.getLong("albumid"));
        });
        api.on("delPhoto", call -> {
            Profile p = c.profile(call.user());
            long id = call.params.optLong("albumid");
            if (!removeById(p.photos, id) && !removeById(p.secretPhotos, id)) throw new ApiServer.Fail("3003", "照片不存在");
            return null;
        });
        api.on("getIntegrityDetail", call -> {
            Store.Account me = call.user();
            boolean[] marks = c.marks(me);
            return new JSONObject().put("honesty_level", c.honesty(me)).put("pri_get_avatar", marks[0] ? 1 : 0)
                    .put("pri_get_photos", marks[1] ? 1 : 0).put("pri_get_info", marks[2] ? 1 : 0)
                    .put("pri_get_phone", marks[3] ? 1 : 0).put("pri_get_video", marks[4] ? 1 : 0)
                    .put("pri_get_idcard", marks[5] ? 1 : 0);
        });
        api.on("getIntegrityLevel", call -> {
            call.user();
            JSONArray levels = new JSONArray();
            for (int level = 0; level <= 6; level++) {
                levels.put(new JSONObject().put("level", level).put("list", levelItems(level)));
            }
            return new JSONObject().put("honestylist", levels);
        });
        api.on("GetQuestion", call -> {
            Store.Account me = call.user();
            Store.Account owner = c.account(call.params.optLong("uid", me.uid));
            // Another user's answers are shown only to an ID-certified reader.
            boolean mayRead = owner.uid == me.uid || c.profile(me).idCertified;
            JSONArray list = new JSONArray();
            for (int i = 0; i < QUESTIONS.length; i++) {
                String answer = c.profile(owner).answers.getOrDefault(i + 1, "");
                list.put(new JSONObject().put("id", i + 1).put("question", QUESTIONS[i]).put("answer", mayRead ? answer : ""));
            }
            return new JSONObject().put("list", list);
        });
        api.on("SetQuestion", call -> {
            int id = call.params.optInt("id");
            String answer = call.params.optString("answer").trim();
            if (id < 1 || id > QUESTIONS.length) throw new ApiServer.Fail("3004", "问题不存在");
            if (answer.isEmpty()) throw new ApiServer.Fail("3005", "回答不能为空");
            c.profile(call.user()).answers.put(id, answer);
            return null;
        });
        api.on("sendPhoneAuthCode", call -> {
            Store.Account me = call.user();
            String phone = c.phone(me, call.params);
            if (!phone.matches("1\\d{10}")) throw new ApiServer.Fail("3006", "手机号码格式不正确");
            for (Store.Account a : api.store.accounts.values()) {
                if (a.uid != me.uid && phone.equals(a.phone) && c.profile(a).phoneCertified) {
                    throw new ApiServer.Fail("3007", "该手机号已被其他账号认证");
                }
            }
            c.profile(me).codes.put(phone, String.format(Locale.ROOT, "%06d", c.random.nextInt(1000000)));
            return null;
        });
        api.on("SecCertifyPhone", call -> {
            Store.Account me = call.user();
            Profile p = c.profile(me);
            String phone = c.phone(me, call.params);
            String code = p.codes.get(phone);
            if (code == null || !code.equals(call.params.optString("code"))) throw new ApiServer.Fail("3008", "验证码错误");
            p.codes.remove(phone);
            if (call.params.optInt("btype") == 2) {
                p.phoneCertified = false;
            } else {
                p.phoneCertified = true;
                me.phone = phone;
            }
            return new JSONObject().put("certify_level", c.certifyLevel(me));
        });
        api.on("reqIDAuthenticate", call -> {
            Store.Account me = call.user();
            Profile p = c.profile(me);
            if (p.idCertified) throw new ApiServer.Fail("3009", "已经通过身份证认证");
            String name = call.params.optString("name").trim();
            String number = call.params.optString("id").trim().toUpperCase(Locale.ROOT);
            if (name.isEmpty() || number.isEmpty()) throw new ApiServer.Fail("3010", "姓名和身份证号不能为空");
            IdRequest r = new IdRequest(c.nextRequestId++, me.uid, name, number);
            r.paid = p.feePaid;
            c.idRequests.put(r.id, r);
            JSONObject res = new JSONObject().put("id", r.id).put("isPay", r.paid ? 1 : 0).put("certify_level", c.certifyLevel(me));
            if (!r.paid) {
                res.put("product", new JSONObject().put("id", ID_FEE_PRODUCT).put("name", "身份认证")
                        .put("info", "身份证认证接入费").put("money", 2.0).put("coincost", 0).put("img", ""));
            }
            return res;
        });
        api.on("reqDetectIDAuthenticate", call -> {
            Store.Account me = call.user();
            IdRequest r = c.idRequests.get(call.params.optInt("id"));
            if (r == null || r.uid != me.uid) throw new ApiServer.Fail("3011", "认证记录不存在");
            Profile p = c.profile(me);
            // Unpaid, the check has not started: status 0 while the app keeps asking.
            if (!r.paid && !p.idCertified) return new JSONObject().put("match_status", 0).put("isMatch", false).put("tip", "认证费用尚未支付");
            boolean match = p.idCertified || validId(r.number);
            if (match && !p.idCertified) {
                p.idCertified = true;
                p.feePaid = false;
                p.idName = r.name;
                p.idNumber = r.number;
                me.age = LocalDate.now().getYear() - Integer.parseInt(r.number.substring(6, 10));
                me.goldcoin += ID_COINS;
                api.messages.pushBalance(me, "身份认证");
            }
            return new JSONObject().put("match_status", 2).put("isMatch", match)
                    .put("tip", match ? "认证成功" : "姓名与身份证号不符").put("certify_level", c.certifyLevel(me));
        });
        api.on("VideoCertify", call -> {
            Profile p = c.profile(call.user());
            String urls = call.params.optString("video_url");
            String img = call.params.optString("img");
            if (urls.isEmpty() || img.isEmpty()) throw new ApiServer.Fail("3012", "视频或对比照没有上传");
            p.videoDone = true;
            p.videoStatus = 0;
            p.videoUrls = urls;
            p.videoImg = img;
            p.videoTime = System.currentTimeMillis();
            return null;
        });
        api.on("reqCloseCertify", call -> {
            Store.Account me = call.user();
            Profile p = c.profile(me);
            String key = call.params.optString("key");
            if ("pri_get_video".equals(key)) {
                p.videoDone = false;
                p.videoStatus = 0;
                p.videoImg = "";
                for (String pri : VIDEO_PRIVILEGES) me.privileges.remove(pri);
            } else if ("pri_get_idcard".equals(key)) {
                p.idCertified = false;
            } else {
                throw new ApiServer.Fail("3013", "未知的认证");
            }
            return null;
        });
        api.on("care", call -> c.follow(call.user(), c.account(call.params.optLong("uid"))));
        api.on("careUnAttention", call -> {
            Store.Account other = c.account(call.params.optLong("uid"));
            if (c.profile(call.user()).following.remove(other.uid) == null) throw new ApiServer.Fail("3014", "还没有关注TA");
            return null;
        });
        api.on("careMyAttention", call -> {
            Store.Account me = call.user();
            return c.userPage(me, c.profile(me).following, call.params);
        });
        api.on("careFroMe", call -> {
            Store.Account me = call.user();
            Map<Long, Long> fans = new LinkedHashMap<>();
            for (Map.Entry<Long, Profile> e : c.profiles.entrySet()) {
                Long since = e.getValue().following.get(me.uid);
                if (since != null) fans.put(e.getKey(), since);
            }
            return c.userPage(me, fans, call.params);
        });
        api.on("recentVisitor", call -> {
            Store.Account me = call.user();
            me.unread.put("visit", 0);
            return c.userPage(me, c.profile(me).visitors, call.params);
        });
        api.on("addToBlacklist", call -> {
            Store.Account me = call.user();
            Store.Account other = c.account(call.params.optLong("uid"));
            if (other.uid == me.uid) throw new ApiServer.Fail("3015", "不能拉黑自己");
            c.profile(me).blacklist.add(other.uid);
            // Blacklisting ends following both ways.
            c.profile(me).following.remove(other.uid);
            c.profile(other).following.remove(me.uid);
            return null;
        });
        api.on("delFromBlacklist", call -> {
            if (!c.profile(call.user()).blacklist.remove(call.params.optLong("uid"))) throw new ApiServer.Fail("3016", "TA不在黑名单中");
            return null;
        });
        api.on("complainUser", call -> {
            Store.Account me = call.user();
            Store.Account other = c.account(call.params.optLong("uid"));
            c.reports.add(new JSONObject().put("from", me.uid).put("uid", other.uid).put("tm", System.currentTimeMillis())
                    .put("content", call.params.optString("content")));
            return null;
        });
        api.on("InviteFill", call -> {
            Store.Account me = call.user();
            Store.Account other = c.account(call.params.optLong("uid"));
            String key = call.params.optString("key");
            for (JSONObject i : c.profile(other).invites) {
                if (i.optLong("from") == me.uid && key.equals(i.optString("key"))) throw new ApiServer.Fail("3017", "已经邀请过TA了");
            }
            c.profile(other).invites.add(new JSONObject().put("from", me.uid).put("key", key).put("tm", System.currentTimeMillis()));
            return null;
        });
        api.on("chaseGirl", call -> {
            Store.Account me = call.user();
            Store.Account her = c.account(call.params.optLong("t_uid"));
            if (me.sex != 1 || her.sex != 2) throw new ApiServer.Fail("3018", "只有男生可以追求女生");
            if (c.profile(her).blacklist.contains(me.uid)) throw new ApiServer.Fail("3019", "对方已将你拉黑");
            for (JSONObject w : c.woos) {
                if (w.optLong("from") == me.uid && w.optLong("to") == her.uid && w.optInt("status") != 2) {
                    throw new ApiServer.Fail("3020", "已经追求过TA了");
                }
            }
            c.woos.add(new JSONObject().put("id", c.woos.size() + 1).put("from", me.uid).put("to", her.uid)
                    .put("status", 0).put("tm", System.currentTimeMillis()));
            return null;
        });
        api.on("removeGoddess", call -> {
            Store.Account me = call.user();
            long uid = call.params.optLong("uid");
            boolean ended = false;
            for (Iterator<JSONObject> it = c.woos.iterator(); it.hasNext(); ) {
                JSONObject w = it.next();
                if (w.optLong("from") == me.uid && w.optLong("to") == uid) {
                    it.remove();
                    ended = true;
                }
            }
            if (c.profile(me).goddess == uid) {
                c.profile(me).goddess = 0;
                ended = true;
            }
            // She may drop a pursuer too: he no longer has her as his goddess.
            if (c.profile(c.account(uid)).goddess == me.uid) {
                c.profile(c.account(uid)).goddess = 0;
                ended = true;
            }
            if (!ended) throw new ApiServer.Fail("3021", "没有追求关系");
            return null;
        });
        api.on("everydayprize", call -> c.checkIn(call.user()));
        api.on("everydayprizegain", call -> {
            Store.Account me = call.user();
            Profile p = c.profile(me);
            LocalDate today = LocalDate.now();
            if (today.equals(p.lastCheckIn)) throw new ApiServer.Fail("3022", "今天已经领取过了");
            p.checkInDays = today.minusDays(1).equals(p.lastCheckIn) ? p.checkInDays % 7 + 1 : 1;
            p.lastCheckIn = today;
            me.goldcoin += 10 * p.checkInDays;
            api.messages.pushBalance(me, "每日奖励");
            return null;
        });
        return c;
    }

    /**
     * The pay side reports a product paid: the ID fee marks the account's open requests paid.
     * Answers whether the product was the centre's.
     */
    public synchronized boolean paid(Store.Account a, long productId) {
        if (productId != ID_FEE_PRODUCT) return false;
        profile(a).feePaid = true;
        for (IdRequest r : idRequests.values()) {
            if (r.uid == a.uid) r.paid = true;
        }
        return true;
    }

    /** A reviewer passes or refuses a submitted video; passing grants what video certification unlocks. */
    public synchronized void reviewVideo(Store.Account a, boolean pass) throws Exception {
        Profile p = profile(a);
        if (!p.videoDone) throw new IllegalStateException("no video submitted");
        p.videoStatus = pass ? 1 : 2;
        for (String pri : VIDEO_PRIVILEGES) {
            if (pass) a.privileges.put(pri, 1);
        }
    }

    /** The phone a code goes to: the one given, or, to give up a certification, the certified one. */
    String phone(Store.Account me, JSONObject params) {
        String phone = params.optString("phone");
        return phone.isEmpty() && profile(me).phoneCertified ? me.phone : phone;
    }

    Store.Account account(long uid) throws ApiServer.Fail {
        Store.Account a = api.store.accounts.get(uid);
        if (a == null) throw new ApiServer.Fail("1006", "用户不存在");
        return a;
    }

    /** Avatar, three album photos, the required fields, phone, video, ID card. */
    boolean[] marks(Store.Account a) {
        Profile p = profile(a);
        boolean info = !a.nickname.isEmpty();
        for (String k : REQUIRED) {
            Object v = p.fields.opt(k);
            if (v == null || "".equals(v.toString()) || "0".equals(v.toString())) info = false;
        }
        return new boolean[]{!a.avatar.isEmpty(), p.photos.size() >= 3, info, p.phoneCertified,
                p.videoDone && p.videoStatus == 1, p.idCertified};
    }

    int honesty(Store.Account a) {
        int level = 0;
        for (boolean m : marks(a)) {
            if (m) level++;
        }
        return level;
    }

    int certifyLevel(Store.Account a) {
        boolean[] m = marks(a);
        return (m[3] ? 1 : 0) + (m[4] ? 1 : 0) + (m[5] ? 1 : 0);
    }

    static JSONArray levelItems(int level) throws Exception {
        JSONArray list = new JSONArray();
        for (Object[] row : LEVELS) {
            list.put(new JSONObject().put("Level", level).put("Name", row[0]).put("Num", ((int[]) row[2])[level]).put("Tips", row[1]));
        }
        return list;
    }

    /** Saves the fields sent; a save that raises the honesty level answers the new level and what it allows. */
    JSONObject update(Store.Account me, JSONObject params) throws Exception {
        if (params.has("nickname") && params.optString("nickname").trim().isEmpty()) throw new ApiServer.Fail("3023", "昵称不能为空");
        int before = honesty(me);
        Profile p = profile(me);
        if (params.has("nickname")) me.nickname = params.optString("nickname").trim();
        if (params.has("avatar")) me.avatar = params.optString("avatar");
        if (params.has("sex")) me.sex = params.optInt("sex");
        if (params.has("age")) me.age = params.optInt("age");
        for (String k : TEXT_FIELDS) {
            if (params.has(k)) p.fields.put(k, params.optString(k));
        }
        for (String k : INT_FIELDS) {
            if (params.has(k)) p.fields.put(k, params.optInt(k));
        }
        int after = honesty(me);
        JSONObject res = new JSONObject();
        if (after > before) {
            JSONObject honesty = new JSONObject();
            JSONArray items = levelItems(after);
            for (int i = 0; i < items.length(); i++) honesty.put(String.valueOf(i + 1), items.get(i));
            res.put("honesty", honesty).put("now_level", after);
        }
        return res;
    }

    JSONObject profileJson(Store.Account a, Store.Account viewer) throws Exception {
        Profile p = profile(a);
        JSONObject o = new JSONObject(p.fields.toString());
        for (String k : TEXT_FIELDS) {
            if (!o.has(k)) o.put(k, "");
        }
        int answered = 0;
        for (String answer : p.answers.values()) {
            if (!answer.isEmpty()) answered++;
        }
        int followed = 0;
        for (Profile other : profiles.values()) {
            if (other.following.containsKey(a.uid)) followed++;
        }
        JSONObject pursue = new JSONObject();
        Store.Account goddess = api.store.accounts.get(p.goddess);
        if (goddess != null) pursue = userJson(goddess, a, 0);
        o.put("uid", a.uid).put("nickname", a.nickname).put("avatar", a.avatar).put("gender", a.sex).put("age", a.age)
                .put("username", a.username == null ? "" : a.username).put("phone", p.phoneCertified ? a.phone : "")
                .put("goldcoin", a.goldcoin).put("photolist", new JSONArray(p.photos))
                .put("secrct_photolist", new JSONArray(p.secretPhotos)).put("photoNum", p.photos.size())
                .put("pursue", pursue).put("seek", new JSONObject())
                .put("isfollow", profile(viewer).following.containsKey(a.uid) ? 1 : 0)
                .put("isblack", profile(viewer).blacklist.contains(a.uid) ? 1 : 0)
                .put("online", a.foreground).put("following", p.following.size()).put("followed", followed)
                .put("regtime", p.regtime).put("logintime", p.regtime)
                .put("honesty_level", honesty(a)).put("certify_level", certifyLevel(a))
                .put("certify_idcard", p.idCertified ? 1 : 0).put("certify_phone", p.phoneCertified ? 1 : 0)
                .put("certify_video", p.videoDone && p.videoStatus == 1 ? 1 : 0).put("video_img", p.videoImg)
                .put("video_info", new JSONObject().put("isdo", p.videoDone).put("status", p.videoStatus)
                        .put("tm", p.videoTime == 0 ? "" : time(p.videoTime)).put("video_img", p.videoImg))
                .put("answercount", answered).put("questioncount", QUESTIONS.length).put("stat", 0);
        if (api.coin != null) api.coin.addCounts(a, o);
        return o;
    }

    JSONObject userJson(Store.Account a, Store.Account viewer, long tm) throws Exception {
        Profile p = profile(a);
        return new JSONObject().put("uid", a.uid).put("nickname", a.nickname).put("avatar", a.avatar)
                .put("gender", a.sex).put("age", String.valueOf(a.age)).put("height", p.fields.optString("height"))
                .put("province", p.fields.optString("province")).put("city", p.fields.optString("city"))
                .put("tag", p.fields.optString("tag")).put("online", a.foreground).put("certify_level", certifyLevel(a))
                .put("following", profile(viewer).following.containsKey(a.uid)).put("tm", tm == 0 ? "" : time(tm));
    }

    /** The newest first, one page: {"users":{"pages":{cur,pn,ps,total},"list":[...]}}. */
    JSONObject userPage(Store.Account viewer, Map<Long, Long> users, JSONObject params) throws Exception {
        List<Map.Entry<Long, Long>> all = new ArrayList<>(users.entrySet());
        java.util.Collections.reverse(all);
        int cur = Math.max(1, params.optInt("cur", 1));
        int ps = Math.max(1, params.optInt("ps", 20));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * ps; i < Math.min(all.size(), cur * ps); i++) {
            Store.Account u = api.store.accounts.get(all.get(i).getKey());
            if (u != null) list.put(userJson(u, viewer, all.get(i).getValue()));
        }
        JSONObject pages = new JSONObject().put("cur", cur).put("ps", ps).put("total", all.size())
                .put("pn", (all.size() + ps - 1) / ps);
        return new JSONObject().put("users", new JSONObject().put("pages", pages).put("list", list));
    }

    Object follow(Store.Account me, Store.Account other) throws Exception {
        if (other.uid == me.uid) throw new ApiServer.Fail("3024", "不能关注自己");
        if (profile(other).blacklist.contains(me.uid)) throw new ApiServer.Fail("3019", "对方已将你拉黑");
        if (profile(me).following.containsKey(other.uid)) throw new ApiServer.Fail("3025", "已经关注过TA了");
        profile(me).following.put(other.uid, System.currentTimeMillis());
        other.unread.put("fans", other.unread.optInt("fans") + 1);
        return null;
    }

    /** The week's seven days: before today claimed (2), today claimable (1) or claimed, later days 0. */
    JSONObject checkIn(Store.Account me) throws Exception {
        Profile p = profile(me);
        LocalDate today = LocalDate.now();
        boolean claimed = today.equals(p.lastCheckIn);
        int done = claimed || today.minusDays(1).equals(p.lastCheckIn) ? p.checkInDays % 7 : 0;
        if (claimed && done == 0) done = 7;
        int todayIndex = claimed ? done - 1 : done;
        JSONArray list = new JSONArray();
        for (int i = 0; i < 7; i++) {
            int stat = i < todayIndex ? 2 : i == todayIndex ? (claimed ? 2 : 1) : 0;
            JSONArray items = new JSONArray().put(new JSONObject().put("name", 10 * (i + 1) + "金币").put("img", "").put("vtype", 1));
            list.put(new JSONObject().put("info", "第" + (i + 1) + "天").put("img", "").put("stat", stat).put("items", items));
        }
        return new JSONObject().put("stat", claimed ? 0 : 1).put("list", list);
    }

    static boolean removeById(List<JSONObject> album, long id) {
        for (Iterator<JSONObject> it = album.iterator(); it.hasNext(); ) {
            if (it.next().optLong("albumid") == id) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** An 18-digit number whose last character is the GB 11643 check of the first 17. */
    static boolean validId(String number) {
        if (!number.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (number.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }
}
