// Stand-in API server's account endpoints: sign-up, log-in (ID, phone, social), SMS codes, passwords, bound phone and ID, feedback, home-page share.
package com.jalrovan.mumu.stub;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Passwords arrive as the app's hash under "sid" (or "oldsid"); the reply's "sid" is the login key.
 * A phone or name already in use answers ecode 9001 (checkUname answers exists 2 instead).
 */
public class AccountApi {
    /** The SMS codes "sent", phone -> code; a test reads the code here. */
    public final Map<String, String> codes = new HashMap<>();
    /** Social accounts, "tp:openid" -> uid. */
    public final Map<String, Long> social = new HashMap<>();
    /** Feedback received: {uid, info}. */
    public final List<JSONObject> feedback = new ArrayList<>();
    private final ApiServer api;
    private final Random random = new Random();

    private AccountApi(ApiServer api) {
        this.api = api;
    }

    public static AccountApi register(ApiServer api) {
        AccountApi a = new AccountApi(api);
        Store store = api.store;
        api.on("appFirstLogin", call -> {
            String name = call.params.optString("username");
            Store.Account acc = store.findByName(name);
            if (acc == null) acc = a.byPhone(name);
            if (acc == null && name.matches("\\d{1,12}")) acc = store.accounts.get(Long.parseLong(name));
            if (acc == null || acc.password == null || !acc.password.equals(call.params.optString("sid"))) {
                throw new ApiServer.Fail("1002", "账号或密码错误");
            }
            a.reloginElsewhere(acc, call.params.optString("imei"));
            return a.login(acc);
        });
        api.on("appReg", call -> {
            JSONObject p = call.params;
            if (p.optString("nickname").isEmpty()) throw new ApiServer.Fail("1003", "请输入昵称");
            int from = p.optInt("fromtype");
            String phone = p.optString("phone");
            String key = from + ":" + p.optString("thirdID");
            if (from == 6) {
                if (a.byPhone(phone) != null) throw new ApiServer.Fail("9001", "手机号不可用或已被注册");
                a.useCode(phone, p.optString("code"));
            } else if (from == 5) {
                String name = p.optString("username");
                if (name.isEmpty() || store.findByName(name) != null) throw new ApiServer.Fail("9001", "该账号已被注册！");
            } else if (from != 4 && (p.optString("thirdID").isEmpty() || a.social.containsKey(key))) {
                throw new ApiServer.Fail("1004", "第三方账号无效或已注册");
            }
            Store.Account acc = store.addAccount(null, "");
            acc.password = from == 6 ? p.optString("sid") : null;
            acc.nickname = p.optString("nickname");
            acc.sex = p.optInt("gender");
            acc.age = p.optInt("age");
            acc.avatar = p.optString("avatar");
            if (from == 5) {
                acc.username = p.optString("username");
                acc.password = p.optString("sid");
            }
            if (from == 6) a.setPhone(acc, phone);
            else if (from != 4 && from != 5) a.social.put(key, acc.uid);
            return a.login(acc);
        });
        api.on("appThridLogin", call -> {
            int tp = call.params.optInt("tp");
            // WeChat hands the server a code that stands for the user; QQ and Weibo send the openid.
            String openid = call.params.optString("openid", call.params.optString("code"));
            if (openid.isEmpty()) throw new ApiServer.Fail("1004", "第三方账号无效或已注册");
            Long uid = a.social.get(tp + ":" + openid);
            if (uid == null) {
                return new JSONObject().put("ifnew", 1).put("wxinfo", new JSONObject().put("openid", openid)
                        .put("nickname", "").put("sex", 0).put("headimgurl", ""));
            }
            Store.Account acc = store.accounts.get(uid);
            return a.login(acc).put("ifnew", 2).put("oldinfo", new JSONObject().put("uid", acc.uid).put("sid", acc.sid));
        });
        api.on("checkUname", call -> new JSONObject().put("exists", store.findByName(call.params.optString("uname")) == null ? 1 : 2));
        api.on("checkPhoneReg", call -> {
            a.free(call.params.optString("phone"), null);
            return null;
        });
        // A free phone, or (changing it) the caller's own bound one.
        api.on("sendPhoneRegCode", call -> a.send(a.free(call.params.optString("phone"), call.caller)));
        api.on("checkRegCode", call -> {
            Store.Account me = call.user();
            if (!call.params.optString("phone").equals(me.phone)) throw new ApiServer.Fail("1006", "该手机号未绑定");
            a.useCode(me.phone, call.params.optString("code"));
            return null;
        });
        api.on("changeBindPhone", call -> {
            Store.Account me = call.user();
            if (me.password == null || !me.password.equals(call.params.optString("sid"))) throw new ApiServer.Fail("1008", "密码错误");
            String phone = a.free(call.params.optString("phone"), null);
            a.useCode(phone, call.params.optString("code"));
            a.setPhone(me, phone);
            return null;
        });
        api.on("sendCode", call -> {
            // A code for the phone to bind, or for the phone bound now (to unbind it).
            Store.Account me = call.user();
            String phone = call.params.optString("phone");
            return a.send(phone.equals(me.phone) ? phone : a.free(phone, me));
        });
        api.on("sendCodeFindPwd", call -> {
            String phone = call.params.optString("phone");
            if (a.byPhone(phone) == null) throw new ApiServer.Fail("1005", "该手机号未绑定慕慕账号");
            return a.send(phone);
        });
        api.on("checkCode", call -> {
            String code = a.codes.get(call.params.optString("phone"));
            return new JSONObject().put("exists", code != null && code.equals(call.params.optString("code")) ? 1 : 2);
        });
        api.on("setNewPwd", call -> {
            String phone = call.params.optString("phone");
            Store.Account acc = a.byPhone(phone);
            if (acc == null) throw new ApiServer.Fail("1005", "该手机号未绑定慕慕账号");
            a.useCode(phone, call.params.optString("code"));
            acc.password = call.params.optString("sid");
            return null;
        });
        api.on("bindPhone", call -> {
            Store.Account me = call.user();
            String phone = call.params.optString("phone");
            if (call.params.optInt("btype") == 2) {
                if (me.phone.isEmpty() || !me.phone.equals(phone)) throw new ApiServer.Fail("1006", "该手机号未绑定");
                a.useCode(phone, call.params.optString("code"));
                a.setPhone(me, "");
            } else {
                a.free(phone, me);
                a.useCode(phone, call.params.optString("code"));
                a.setPhone(me, phone);
            }
            return null;
        });
        api.on("bindUser", call -> {
            Store.Account me = call.user();
            String name = call.params.optString("username");
            if (me.username != null && !me.username.isEmpty()) throw new ApiServer.Fail("1007", "已绑定慕慕账号");
            if (name.isEmpty() || store.findByName(name) != null) throw new ApiServer.Fail("9001", "该账号已被注册！");
            me.username = name;
            me.password = call.params.optString("sid");
            return null;
        });
        api.on("updatePwd", call -> {
            Store.Account me = call.user();
            if (me.password == null || !me.password.equals(call.params.optString("oldsid"))) {
                throw new ApiServer.Fail("1008", "原密码错误");
            }
            me.password = call.params.optString("sid");
            return null;
        });
        api.on("userSuggest", call -> {
            Store.Account me = call.user();
            if (call.params.optString("info").trim().isEmpty()) throw new ApiServer.Fail("1009", "请填写您的宝贵建议");
            a.feedback.add(new JSONObject().put("uid", me.uid).put("info", call.params.optString("info"))
                    .put("kind", call.params.optString("kind")).put("pics", call.params.optJSONArray("pics")));
            return null;
        });
        api.on("reqShareData", call -> {
            // uid 0 is the caller's own home page.
            long uid = call.params.optLong("uid");
            Store.Account who = uid == 0 ? call.user() : store.accounts.get(uid);
            if (who == null) throw new ApiServer.Fail("1006", "用户不存在");
            return new JSONObject().put("title", who.nickname + "的慕慕主页").put("info", "来慕慕认识" + who.nickname)
                    .put("imgurl", who.avatar).put("url", api.url() + "home?uid=" + who.uid);
        });
        return a;
    }

    private JSONObject login(Store.Account acc) throws Exception {
        return new JSONObject().put("uid", acc.uid).put("sid", acc.sid).put("nickname", acc.nickname)
                .put("sex", acc.sex).put("age", acc.age).put("img", acc.avatar);
    }

    /** The account whose bound phone this is, or null. */
    public Store.Account byPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (Store.Account acc : api.store.accounts.values()) {
            if (phone.equals(acc.phone)) return acc;
        }
        return null;
    }

    /** The phone, when it is a mobile number no other account has bound. */
    private String free(String phone, Store.Account me) throws ApiServer.Fail {
        if (!phone.matches("1\\d{10}")) throw new ApiServer.Fail("3006", "手机号码格式不正确");
        Store.Account owner = byPhone(phone);
        if (owner != null && owner != me) throw new ApiServer.Fail("9001", "手机号不可用或已被注册");
        return phone;
    }

    private Object send(String phone) {
        codes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return null;
    }

    private void useCode(String phone, String code) throws ApiServer.Fail {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) throw new ApiServer.Fail("3008", "验证码错误");
        codes.remove(phone);
    }

    /** The bound phone is the account's certified phone too, the one its profile reports. */
    private void setPhone(Store.Account acc, String phone) {
        acc.phone = phone;
        if (api.center != null) api.center.profile(acc).phoneCertified = !phone.isEmpty();
    }

    /** Tells the account's other device, when online, that it logged in elsewhere. */
    private void reloginElsewhere(Store.Account acc, String imei) throws Exception {
        if (api.chat != null && api.chat.isOnline(acc.uid)) {
            // Sender 1 is the system; the message id only has to differ from the login reply's 0.
            api.chat.deliver(acc.uid, System.currentTimeMillis(), 1, "",
                    new JSONObject().put("sys_type", "relogin").put("imei", imei).put("tm", System.currentTimeMillis()).toString());
        }
    }
}
