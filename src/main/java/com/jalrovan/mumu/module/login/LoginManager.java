/*
 * Holds the state of one sign-up or login in public fields and turns account actions into server
 * requests. Each request method builds an ordered LinkedHashMap of parameters and passes it to the
 * inherited request(), together with an optional callback from this package that stores results
 * through the message module, and the caller's listener. Sign-up progress survives across screens
 * as JSON saved under "regist_info" plus a step number and as a growing "regist_log" text, which
 * register() uses when its name or from-type is gone. initialize() registers the IM notice
 * listener, and every password sent is hashed with HashUtil first.
 */
package com.jalrovan.mumu.module.login;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.bean.util.HashUtil;
import com.jalrovan.mumu.module.app.AppInfo;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.module.utils.LocationInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.ui.personalcenter.myset.LoginDialogs;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆模块
 */
public class LoginManager extends BaseModule {

    /**
     * Package-private so ImNotifyListener can reach these dialogs through its manager reference.
     */
    LoginDialogs settings = new LoginDialogs();

    /**
     * Created with this manager so its notices reach settings; it is put on the event bus only by
     * initialize().
     */
    private EventListener imListener = new ImNotifyListener(this);

    // 注册时使用
    public int type;
    public String code;
    /**
     * Picks which credentials register() sends; when it is null or its value is 0, register()
     * first restores it from the step-1 save.
     */
    public FromType fromType;
    public String name;
    public int gender;
    public int age;
    public String avatar;
    /**
     * Filled by savePassword and the older register(...) with the plain password; the sid returned
     * by the server is stored by the callbacks under "Sid", not here.
     */
    public String sid;
    /**
     * Sent as thirdID by register() for every from-type other than phone, ID and auto.
     */
    public String thirdId;
    /**
     * Sent by a phone sign-up, and written to local storage by FromTypeLoginCallback once that
     * sign-up succeeds.
     */
    public String phone;
    /** The account name of an ID sign-up (FROM_TYPE_ID); its password is the sid. */
    public String username;
    public boolean autoRegister;

    /**
     * Static, so one map is shared by all instances; CheckUnameCallback writes the server's exists
     * flag here under "idexists".
     */
    public static Map cache = new HashMap(); //缓存字段

    @Override
    public void initialize() {
        EventBus.getInstance().register(EventType.MT_App_IMNotify, imListener);
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public FromType getFromType() {
        return fromType;
    }

    public boolean isAutoRegister() {
        return autoRegister;
    }

    public void setAutoRegister(boolean autoRegister) {
        this.autoRegister = autoRegister;
    }

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    /**
     * Where a login began: 1 the log-in chooser, 2 the ID log-in screen.
     */
    private int loginEntry = 1;
    private boolean finishNav;
    private boolean loggedIn;

    public void setLoginEntry(int entry) {
        loginEntry = entry;
    }

    /**
     * getState and getLoginMode return the same loginEntry value.
     */
    public int getState() {
        return loginEntry;
    }

    public int getLoginMode() {
        return loginEntry;
    }

    /**
     * Whether the log-in chooser closes once it has opened the screen a login leads to.
     */
    public void setFinishNav(boolean finishNav) {
        this.finishNav = finishNav;
    }

    public boolean isFinishNav() {
        return finishNav;
    }

    /**
     * Back on the chooser, a login starts from it again.
     */
    public void onNavResume() {
        // Because of this reset, a login begun on the ID screen and then abandoned does not keep
        // entry 2 once the chooser is shown again.
        loginEntry = 1;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setNickname(String nickname) {
        setName(nickname);
    }

    // The names the account screens call for the fields and requests below.

    public String getNickname() { return getName(); }
    public void savePhone(String phone) { setPhone(phone); }
    public String getRegPhone() { return getPhone(); }
    /** The sign-up password, hashed only when register() sends it. */
    public void savePassword(String password) { setSid(password); }
    public void setVerifyCode(String code) { setCode(code); }
    public void setAvatarPath(String avatar) { setAvatar(avatar); }
    /**
     * setOpenid and saveOpenid both write thirdId, the value register() sends for third-party
     * sign-ups.
     */
    public void setOpenid(String openid) { setThirdId(openid); }
    public void saveOpenid(String openid) { setThirdId(openid); }

    /** A finished sign-up step: its fields are kept, so register() can restore them. */
    public void setRegStage(int step) { saveRegisterInfo(step); }
    /**
     * Same as setRegStage: the step picks the key "regist_info"+step, so two calls with one step
     * keep only the later fields.
     */
    public void setRegStep(int step) { saveRegisterInfo(step); }
    /** The screen a sign-up step finished on, added to the log register() uploads when fields are lost. */
    public void setRegSource(String act) { addRegistLog(act); }

    public void checkUpdate(ResultListener listener) { checkVersion(listener); }
    public void checkUsername(String uname, ResultListener listener) { checkUname(uname, listener); }
    public void verifyPhone(String phone, ResultListener listener) { checkPhoneReg(phone, listener); }
    public void sendRegisterCode(String phone, ResultListener listener) { sendPhoneRegCode(phone, listener); }
    public void sendVerifyCode(String phone, ResultListener listener) { sendCode(phone, listener); }
    public void submitVerifyCode(String phone, String code, int btype, ResultListener listener) { bindPhone(phone, code, btype, listener); }
    public void sendFindPwdCode(String phone, ResultListener listener) { sendCodeFindPwd(phone, listener); }
    public void checkFindPwdCode(String phone, String code, ResultListener listener) { checkCode(phone, code, listener); }
    public void submitRegistration(ResultListener listener) { register(listener); }
    public void submitFeedback(String content, ResultListener listener) { sendSuggestion(content, listener); }

    /**
     * 检查时候有更新
     */
    public void checkVersion(final ResultListener listener) {
        AppInfo appInfo = ModuleHub.getAppModule();
        // The version last recorded under "updateVerCode", read with "" as the fallback when none
        // was saved.
        String saveVerCode = ModuleHub.getMessageModule().getString("updateVerCode", "");
        String verCode = appInfo.getVersion();
        Map post = new LinkedHashMap();
        post.put("type", 1);
        post.put("c_uid", appInfo.getChannel());
        post.put("c_sid", appInfo.getChannelSid());
        post.put("ver", verCode);
        // update_ver is added when nothing is stored or the running version differs; e.g. stored
        // "1.2" and running "1.3" sends update_ver=1.3, while equal values leave it out.
        if (TextUtils.isEmpty(saveVerCode) || !saveVerCode.equals(verCode)) {
            post.put("update_ver", verCode);
        }
        // No local callback here, so the result goes only to the caller's listener and
        // updateVerCode is not written by this method.
        request(ServerApi.checkVersion, post, null, listener);
    }


    /**
     * 检查用户名是否存在
     */
    public void checkUname(String uname, final ResultListener listener) {
        Map post = new LinkedHashMap();
        post.put("uname", uname);
        // CheckUnameCallback copies the response's exists flag into the static cache under
        // "idexists".
        request(ServerApi.checkUname, post, new CheckUnameCallback(this), listener);
    }

    /**
     * 第三方注册
     */
    public void thirdLogin(final int type, String code, final String openid, final ResultListener listener) {
        AppInfo appInfo = ModuleHub.getAppModule();
        Map post = new LinkedHashMap();
        post.put("ver", appInfo.getVersion());
        post.put("channel", appInfo.getChannel());
        post.put("channel_sid", appInfo.getChannelSid());
        post.put("imei", appInfo.getImei());
        post.put("imsi", appInfo.getImsi());
        post.put("mac", appInfo.getMac());
        post.put("sysver", appInfo.getSysVersion());
        post.put("factory", appInfo.getFactory());
        post.put("model", appInfo.getModel());
        // tp also goes to ThirdLoginCallback, which copies the returned nickname into name only
        // when tp is 1.
        post.put("tp", type);
        post.put("code", code);
        post.put("openid", openid);

        request(ServerApi.appThridLogin, post, new ThirdLoginCallback(this, openid, type), listener);
    }

    /**
     * 注册
     */
    public void register(final ResultListener listener) {
        LocationInfo tl = LocationMgr.getInstance().getLocation();
        AppInfo appInfo = ModuleHub.getAppModule();
        FromType type = getFromType();

        // Missing name, a missing from-type or a zero from-type value first uploads the saved
        // registration log, then reloads fields saved at step 1.
        if (TextUtils.isEmpty(getName()) || type == null || type.getValue() == 0) {
            Map post = new LinkedHashMap();
            post.put("ver", appInfo.getVersion());
            post.put("channel", appInfo.getChannel());
            post.put("sub_channel", appInfo.getChannelSid());
            String regLog = ModuleHub.getMessageModule().getString("regist_log", "");
            post.put("content", regLog);
            // The log upload passes neither callback nor listener, so its outcome is not observed;
            // it is sent before the sign-up request.
            request(ServerApi.appendErrLog, post, null, null);

            // Only step 1 is restored, and a saved field replaces the current one only when it is
            // non-empty or non-zero; e.g. a saved regGender of 0 leaves gender as it was.
            restoreRegisterInfo(1);
            type = getFromType();
        }

        Map post = new LinkedHashMap();
        post.put("ver", appInfo.getVersion());
        post.put("channel", appInfo.getChannel());
        post.put("channel_sid", appInfo.getChannelSid());
        post.put("imei", appInfo.getImei());
        post.put("imsi", appInfo.getImsi());
        post.put("mac", appInfo.getMac());
        // type is read again after the restore above, so a from-type restored there is used in this
        // request.
        post.put("fromtype", type.getValue());
        post.put("gender", getGender());
        post.put("age", getAge());
        post.put("nickname", getName());
        post.put("avatar", getAvatar());
        // Concatenating with "" sends latitude and longitude in their string form.
        post.put("lat", tl.latitude + "");
        post.put("lng", tl.longitude + "");
        post.put("sysver", appInfo.getSysVersion());
        post.put("factory", appInfo.getFactory());
        post.put("model", appInfo.getModel());

        // Phone and ID sign-ups send the password hashed by HashUtil; other from-types send
        // thirdID instead, and FROM_TYPE_AUTO sends neither.
        if (FromType.FROM_TYPE_PHONE == type) { // 手机号注册
            post.put("phone", getPhone());
            post.put("code", getCode());
            post.put("sid", HashUtil.hash(getSid()));
        } else if (FromType.FROM_TYPE_ID == type) { // 慕慕账号注册
            post.put("username", username);
            post.put("sid", HashUtil.hash(getSid()));
        } else if (FromType.FROM_TYPE_AUTO != type) {// 第三方注册
            post.put("thirdID", getThirdId());
        }

        // On success FromTypeLoginCallback stores Uid and Sid and calls App.login.
        request(ServerApi.appReg, post, new FromTypeLoginCallback(this, type), listener);
    }

    /**
     * 保存注册日志
     */
    public void addRegistLog(String act) {
        // Each call appends one JSON object with no separator, so two calls give text like
        // {...}{...} rather than a JSON array, and register() uploads that text as it is.
        JSONObject object = buildRegisterJson();
        try {
            object.put("activity", act);
            String log = object.toString();

            String registlog = ModuleHub.getMessageModule().getString("regist_log", "");
            registlog += log;

            ModuleHub.getMessageModule().save("regist_log", registlog);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clearRegisterInfo() {
        // Steps 1 to 4 are cleared (i < 5), along with the log, by writing empty strings, which
        // restoreRegisterInfo then treats as nothing saved.
        for (int i = 1; i < 5; i++) {
            ModuleHub.getMessageModule().save("regist_info" + i, "");
        }
        ModuleHub.getMessageModule().save("regist_log", "");
    }

    /**
     * Overwrites any earlier save for the same step with the current fromType, name, gender and
     * age.
     */
    public void saveRegisterInfo(int step) {
        String value = buildRegisterJson().toString();
        if (!TextUtils.isEmpty(value)) {
            ModuleHub.getMessageModule().save("regist_info" + step, value);
        }
    }

    /**
     * Returns the saved JSON text of the step after applying it, or "" when nothing is saved or
     * the text does not parse.
     */
    public String restoreRegisterInfo(int step) {
        String value = ModuleHub.getMessageModule().getString("regist_info" + step, "");
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        try {
            JSONObject obj = new JSONObject(value);
            // Zero counts as absent for every numeric field, so a saved 0 never overwrites; e.g.
            // {"regType":2,"regAge":0} sets fromType through FromType.fromValue(2) and leaves age
            // unchanged.
            int regType = obj.optInt("regType", 0);
            if (regType != 0) {
                this.fromType = FromType.fromValue(regType);
            }

            // An empty or missing regName leaves the current name in place.
            String regName = obj.optString("regName", "");
            if (!TextUtils.isEmpty(regName)) {
                this.name = regName;
            }

            int regGender = obj.optInt("regGender", 0);
            if (regGender != 0) {
                this.gender = regGender;
            }

            int regAge = obj.optInt("regAge", 0);
            if (regAge != 0) {
                this.age = regAge;
            }

            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * fromType must be set before this runs, because its value is read; a null name leaves regName
     * out, since org.json drops keys put with null.
     */
    public JSONObject buildRegisterJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("regType", getFromType().getValue());
            object.put("regName", getName());
            object.put("regGender", getGender());
            object.put("regAge", getAge());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 发送手机认证验证码
     */
    public void sendPhoneAuthCode(String phone, final ResultListener listener) {
        Map post = new LinkedHashMap();
        // A null or empty phone sends the request with no phone parameter at all rather than an
        // empty one.
        if (!TextUtils.isEmpty(phone)) {
            post.put("phone", phone);
        }
        request(ServerApi.sendPhoneAuthCode, post, null, listener);
    }

    /**
     * 手机用户注册时，通知服务端发送验证码
     */
    public void sendPhoneRegCode(String phone, final ResultListener listener) {
        Map post = new LinkedHashMap();
        if (!TextUtils.isEmpty(phone)) {
            post.put("phone", phone);
        }
        request(ServerApi.sendPhoneRegCode, post, null, listener);
    }

    /**
     * 手机号
     */
    public void certifyPhone(String phone, String code, int btype, final ResultListener listener) {
        Map post = new LinkedHashMap();
        if (!TextUtils.isEmpty(phone)) {
            post.put("phone", phone);
        }
        // code and btype are sent even when phone is left out.
        post.put("code", code);
        post.put("btype", btype);
        request(ServerApi.SecCertifyPhone, post, null, listener);
    }

    /** Checks the code sent to my bound phone, before it is changed. */
    public void checkRegCode(String phone, String code, final ResultListener listener) {
        Map post = new LinkedHashMap();
        post.put("phone", phone);
        post.put("code", code);
        request(ServerApi.checkRegCode, post, null, listener);
    }

    /** Binds the new phone in place of the old one; my password confirms it is me. */
    public void changeBindPhone(String phone, String code, String password, final ResultListener listener) {
        Map post = new LinkedHashMap();
        post.put("phone", phone);
        post.put("code", code);
        // Hashed with HashUtil before sending, as in each request in this class that carries a
        // password.
        post.put("sid", HashUtil.hash(password));
        request(ServerApi.changeBindPhone, post, null, listener);
    }

    /**
     * 检查短信验证码是否正确
     */
    public void checkCode(String phone, String code, final ResultListener listener) {
        Map post = new LinkedHashMap();
        post.put("phone", phone);
        post.put("code", code);
        request(ServerApi.checkCode, post, null, listener);
    }

    /**
     * 绑定/解除手机号
     */
    public void bindPhone(final String phone, String code, final int btype, final ResultListener listener) {
        Map post = new LinkedHashMap();
        post.put("phone", phone);
        post.put("code", code);
        post.put("btype", btype);

        // phone and btype also go to BindPhoneCallback, which on success stores phone for btype 1
        // and clears it for btype 2.
        request(ServerApi.bindPhone, post, new BindPhoneCallback(this, btype, phone), listener);
    }

    /** The older screens' account log-in: the server reads the account and password; the rest is not sent. */
    public void login(long uid, String phone, String email, int shieldFlag, int terminalType, String regPlace,
                      String username, String password, ResultListener listener) {
        login(username, password, listener);
    }

    /** The older profile screen's sign-up: its fields become this sign-up's, then register(). */
    public void register(long uid, String phone, String email, int shieldFlag, int terminalType, String regPlace,
                         String thirdId, int age, int fromType, String uname, String upwd, int sex, String nickname,
                         String avatar, ResultListener listener) {
        setThirdId(thirdId);
        setAge(age);
        // fromType is turned into a FromType through fromValue, so register() picks the
        // credentials to send by that value; uname goes straight into the username field.
        setFromType(FromType.fromValue(fromType));
        this.username = uname;
        setSid(upwd);
        setGender(sex);
        setName(nickname);
        setAvatar(avatar);
        register(listener);
    }

    /** Shows the picture at url in the view (nothing while there is none). */
    public void loadAvatar(android.widget.ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) ModuleHub.base.displayImage(view, url);
    }

    /**
     * 登陆
     */
    public void login(final String username, String password, final ResultListener listener) {
        AppInfo appInfo = ModuleHub.getAppModule();
        Map post = new LinkedHashMap();
        post.put("ver", appInfo.getVersion());
        post.put("channel", appInfo.getChannel());
        post.put("channel_sid", appInfo.getChannelSid());
        post.put("imei", appInfo.getImei());
        post.put("imsi", appInfo.getImsi());
        post.put("mac", appInfo.getMac());
        post.put("sysver", appInfo.getSysVersion());
        post.put("factory", appInfo.getFactory());
        post.put("model", appInfo.getModel());
        post.put("username", username);
        // The caller passes the password in plain form; only its hash is sent.
        post.put("sid", HashUtil.hash(password));
        // LoginSuccessCallback is given username because the response is not read for it; on
        // success it stores Uid, Sid and username, then calls App.login.
        request(ServerApi.appFirstLogin, post, new LoginSuccessCallback(this, username), listener);
    }

    /**
     * 验证手机号是否已经注册
     */
    public void checkPhoneReg(String phone, final ResultListener listener) {
        Map post = new LinkedHashMap();
        if (!TextUtils.isEmpty(phone)) {
            post.put("phone", phone);
        }
        request(ServerApi.checkPhoneReg, post, null, listener);
    }

    /**
     * 绑定用户
     */
    public void bindUser(final String username, String password, final ResultListener listener) {
        Map post = new LinkedHashMap();
        post.put("username", username);
        post.put("sid", HashUtil.hash(password));
        // BindUserCallback saves username locally only once the bind succeeds.
        request(ServerApi.bindUser, post, new BindUserCallback(this, username), listener);
    }

    /**
     * 发送验证码
     */
    public void sendCode(String phone, final ResultListener listener) {
        Map post = new LinkedHashMap();
        post.put("phone", phone);
        request(ServerApi.sendCode, post, null, listener);
    }

    /**
     * 找回密码发送验证码
     */
    public void sendCodeFindPwd(String phone, final ResultListener listener) {
        Map post = new LinkedHashMap();
        post.put("phone", phone);
        request(ServerApi.sendCodeFindPwd, post, null, listener);
    }

    /**
     * 修改密码
     */
    public void resetPassword(String phone, String code, String sid, final ResultListener listener) {
        Map post = new LinkedHashMap();
        // The argument named sid is the new password, hashed like the others before it is sent.
        post.put("sid", HashUtil.hash(sid));
        post.put("phone", phone);
        post.put("code", code);
        request(ServerApi.setNewPwd, post, null, listener);
    }

    /**
     * 修改用户密码
     */
    public void updatePassword(String oldSid, String newSid, final ResultListener listener) {
        Map post = new LinkedHashMap();
        // Both old and new passwords are hashed and sent as oldsid and sid.
        String oldsid = HashUtil.hash(oldSid);
        String newsid = HashUtil.hash(newSid);
        post.put("oldsid", oldsid);
        post.put("sid", newsid);
        request(ServerApi.updatePwd, post, null, listener);
    }

    /**
     * 投诉反馈
     */
    public void sendSuggestion(String content, final ResultListener listener) {
        Map post = new LinkedHashMap();
        // The feedback text goes under "info" as given; no empty check happens here.
        post.put("info", content);
        request(ServerApi.userSuggest, post, null, listener);
    }
}
