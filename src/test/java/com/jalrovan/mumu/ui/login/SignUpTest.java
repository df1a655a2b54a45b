package com.jalrovan.mumu.ui.login;

import static com.jalrovan.mumu.ui.login.AccountFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.third.photoutils.PhotoPicker;
import com.jalrovan.mumu.third.photoutils.TransferActivity;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Signing up (both groups), logging in, social log-in and resetting a password, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SignUpTest {
    private ApiServer api;
    private String ageText;

    @Before
    public void loggedOut() throws Exception {
        api = freshProcess();
    }

    /** Step 1 and 2 of sign-up: nickname, gender, age, then an avatar. */
    private Activity profileAndAvatar(Activity one, String nickname) throws Exception {
        type(one, R.id.nickname_input, "");
        tap(one, R.id.leftbtn);
        expectTip(one, R.id.ctv_status_reg, "请输入昵称！");
        type(one, R.id.nickname_input, nickname);
        tap(one, R.id.reg_gender_female);
        tap(one, R.id.reg_age_text);
        tapDialog("确定");
        ageText = ((TextView) one.findViewById(R.id.reg_age_text)).getText().toString();
        tap(one, R.id.leftbtn);
        Activity two = next();
        tap(two, R.id.leftbtn);
        expectTip(two, R.id.ctv_status_reg, "请上传头像！");
        tap(two, R.id.iv_avatar);
        tapDialog("从本地相册选择");
        // The photo screen opens, and the gallery hands back the picked file.
        assertEquals(TransferActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        File picked = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        PhotoPicker.getInstance().callback.onImageSelected(picked.getPath());
        until(() -> two.findViewById(R.id.leftbtn).isEnabled() && ((UserRegTwo) two).avatarPath != null);
        return two;
    }

    @Test
    public void oneTapSignUpRegistersTheProfileAndOpensTheMainScreen() throws Exception {
        ModuleHub.getMessageModule().putString("regRandom", "0");
        Activity two = profileAndAvatar(signUp(), "小雨");
        int ageShown = Integer.parseInt(ageText.replace("岁", ""));
        tap(two, "完成");
        until(() -> App.loggedIn);
        Store.Account a = api.store.accounts.get(App.uid);
        assertEquals("小雨", a.nickname);
        assertEquals(2, a.sex);
        assertEquals(ageShown, a.age);
        assertTrue(a.avatar.startsWith(api.url() + "files/"));
        assertTrue(nextWhenStarted() instanceof UserNewNavAct);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void phoneSignUpAsksAFreePhoneAndTheSmsCode() throws Exception {
        api.store.addAccount("phone01", "secret1").phone = "13900000001";
        ModuleHub.getMessageModule().putString("regRandom", "1");
        Activity two = profileAndAvatar(signUp(), "阿杰");
        tap(two, "下一步");
        Activity three = next();
        type(three, R.id.user_reg_phone_input, "13900000001");
        type(three, R.id.user_reg_password_input, "secret2");
        tap(three, "下一步");
        until(() -> find(dialogView(), "手机号不可用或已被注册") != null);
        tapDialog("取消");
        type(three, R.id.user_reg_phone_input, "13900000002");
        tap(three, "下一步");
        until(() -> find(dialogView(), "139-0000-0002") != null);
        tapDialog("确定");
        Activity four = nextWhenStarted();
        String code = api.account.codes.get("13900000002");
        type(four, R.id.send_check_num, code.equals("000000") ? "111111" : "000000");
        tap(four, "完成");
        expectTip(four, R.id.status_tip_view, "验证码错误");
        type(four, R.id.send_check_num, code);
        tap(four, "完成");
        until(() -> App.loggedIn);
        Store.Account a = api.store.accounts.get(App.uid);
        assertEquals("13900000002", a.phone);
        assertEquals(Store.md5("secret2"), a.password);
        assertEquals("阿杰", a.nickname);
    }

    @Test
    public void logInWithIdOrPhoneTakesOnlyTheRightPassword() throws Exception {
        Store.Account a = api.store.addAccount("mumu01", "secret1");
        a.phone = "13900000003";
        Activity login = openLogin();
        tap(login, R.id.userlogin_bun_login);
        expectTip(login, R.id.status_tip_view, "请输入您的账号");
        type(login, R.id.userlogin_account_edit, "mumu01");
        type(login, R.id.userlogin_password_edit, "wrong99");
        tap(login, R.id.userlogin_bun_login);
        expectTip(login, R.id.status_tip_view, "账号或密码错误");
        assertFalse(App.loggedIn);
        type(login, R.id.userlogin_account_edit, "13900000003");
        type(login, R.id.userlogin_password_edit, "secret1");
        tap(login, R.id.userlogin_bun_login);
        until(() -> App.loggedIn);
        assertEquals(a.uid, App.uid);
        assertTrue(nextWhenStarted() instanceof UserNewNavAct);
        assertTrue(next() instanceof MainActivity);
        assertEquals(a.sid, ModuleHub.getMessageModule().getString("Sid", ""));
    }

    @Test
    public void weChatAndWeiboSignInComeBackCancelled() throws Exception {
        Activity nav = start(null);
        tap(nav, R.id.weixin_layout);
        Activity wx = nextWhenStarted();
        assertTrue(wx instanceof WXEntryActivity);
        assertTrue(wx.isFinishing());
        tap(nav, R.id.weibo_layout);
        until(() -> true);
        assertFalse(App.loggedIn);
    }

    @Test
    public void aWeChatCodeOfAKnownAccountLogsStraightIn() throws Exception {
        Store.Account a = api.store.addAccount(null, "");
        a.nickname = "微信小明";
        api.account.social.put("1:wx-code-1", a.uid);
        tap(start(null), R.id.weixin_layout);
        WXEntryActivity wx = (WXEntryActivity) nextWhenStarted();
        // What WeChat hands back when it signs someone in (the stand-in only ever cancels).
        SendAuth.Resp signedIn = new SendAuth.Resp();
        signedIn.code = "wx-code-1";
        wx.onResp(signedIn);
        until(() -> App.loggedIn);
        assertEquals(a.uid, App.uid);
        assertTrue(nextWhenStarted() instanceof MainActivity);
    }

    @Test
    public void aNavScreenGoneWithATurnNoLongerAnswersAWeChatSignIn() throws Exception {
        Store.Account a = api.store.addAccount(null, "");
        a.nickname = "微信小红";
        api.account.social.put("1:wx-code-2", a.uid);
        ActivityController<UserNewNavAct> nav = Robolectric.buildActivity(UserNewNavAct.class).setup();
        UserNewNavAct gone = nav.get();
        nav.recreate();
        tap(nav.get(), R.id.weixin_layout);
        SendAuth.Resp signedIn = new SendAuth.Resp();
        signedIn.code = "wx-code-2";
        ((WXEntryActivity) nextWhenStarted()).onResp(signedIn);
        until(() -> nav.get().isFinishing());
        assertTrue(nextWhenStarted() instanceof MainActivity);
        // The screen the turn replaced heard nothing: it neither opened the main screen nor finished.
        assertFalse(gone.isFinishing());
    }

    @Test
    public void aWeiboUserNewToMumuIsSentToSignUp() throws Exception {
        WeiboLoginHelper wb = new WeiboLoginHelper(start(null));
        // What Weibo hands back when it signs someone in, and its user lookup (the stand-in only
        // ever cancels, and its lookup fails).
        Bundle token = new Bundle();
        token.putString("uid", "5001");
        token.putString("access_token", "wb-token");
        new WeiboLoginAuthListener(wb).onComplete(token);
        wb.userListener.onComplete(new JSONObject().put("id", "5001").put("screen_name", "微博小明").toString());
        Activity one = nextWhenStarted();
        assertTrue(one instanceof UserRegOne);
        assertEquals("微博小明", ((TextView) one.findViewById(R.id.nickname_input)).getText().toString());
        assertFalse(App.loggedIn);
    }

    @Test
    public void aForgottenPasswordIsReplacedThroughAnSmsCode() throws Exception {
        Store.Account a = api.store.addAccount("mumu02", "oldpass");
        a.phone = "13900000004";
        Activity login = openLogin();
        tap(login, "忘记密码？");
        Activity find = next();
        tap(find, R.id.btn_next);
        expectTip(find, R.id.status_tip_view, "请填写验证码！");
        type(find, R.id.phone_edit, "13900000004");
        tap(find, R.id.btn_send_code);
        until(() -> api.account.codes.containsKey("13900000004"));
        String code = api.account.codes.get("13900000004");
        type(find, R.id.code_edit, code.equals("000000") ? "111111" : "000000");
        tap(find, R.id.btn_next);
        expectTip(find, R.id.status_tip_view, "验证失败");
        type(find, R.id.code_edit, code);
        tap(find, R.id.btn_next);
        Activity newPwd = nextWhenStarted();
        type(newPwd, R.id.new_pwd_edit, "newpass");
        type(newPwd, R.id.confirm_pwd_edit, "newpass");
        tap(newPwd, R.id.btn_submit);
        expectTip(newPwd, R.id.status_tip_view, "设置新密码成功！");
        assertEquals(Store.md5("newpass"), a.password);
    }

    @Test
    public void aQqAccountSignsUpOnceAndLogsInAfter() throws Exception {
        qqReturns(start(null), "qq-openid-1");
        Activity one = nextWhenStarted();
        assertEquals("QQ小明", ((TextView) one.findViewById(R.id.nickname_input)).getText().toString());
        tap(profileAndAvatar(one, "QQ小明"), "完成");
        until(() -> App.loggedIn);
        long uid = App.uid;
        assertEquals("QQ小明", api.store.accounts.get(uid).nickname);
        App.logout();
        qqReturns(start(null), "qq-openid-1");
        until(() -> App.loggedIn);
        assertEquals(uid, App.uid);
    }

    /** What QQ hands back when it signs someone in (the stand-in only ever cancels). */
    private void qqReturns(Activity nav, String openid) throws Exception {
        QqLoginHelper qq = new QqLoginHelper(nav);
        qq.openId = openid;
        new QqUserInfoListener(new QqAuthListener(qq)).onComplete(new JSONObject().put("nickname", "QQ小明"));
    }

    private Activity signUp() throws Exception {
        tap(start(null), R.id.other_type_login);
        return next();
    }

    private Activity openLogin() throws Exception {
        Activity nav = start(null);
        tap(nav, R.id.id_login_text);
        return next();
    }
}
