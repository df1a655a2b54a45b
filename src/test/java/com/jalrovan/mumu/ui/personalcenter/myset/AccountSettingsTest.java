package com.jalrovan.mumu.ui.personalcenter.myset;

import static com.jalrovan.mumu.ui.login.AccountFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.DirType;
import com.jalrovan.mumu.bean.util.DirUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.buttom.share.ShareManager;
import com.jalrovan.mumu.module.baseui.buttom.share.ShareType;
import com.jalrovan.mumu.module.promotion.BannerInfo;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.login.UserNewNavAct;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersBindID;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersBindPhone;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersUpdatePwd;
import com.jalrovan.mumu.wxapi.WXEntryActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account and settings jobs of a logged-in user, from the start through the person tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AccountSettingsTest {
    private ApiServer api;
    private Store.Account me;

    @Before
    public void account() throws Exception {
        api = freshProcess();
        me = api.store.addAccount(null, "");
        me.nickname = "木木";
        me.sex = 1;
        me.password = null;
    }

    /** The start, the person tab, "账号与设置". */
    private Activity settings() throws Exception {
        Activity main = startAs(me, null);
        tap(main, R.id.person);
        until(() -> find(main.getWindow().getDecorView(), "账号与设置") != null);
        tap(main, "账号与设置");
        Activity set = next();
        assertTrue(set instanceof UsersSetAct);
        return set;
    }

    @Test
    public void bindingAMumuIdRefusesATakenNameAndIsShownAtLogOut() throws Exception {
        api.store.addAccount("taken01", "secret1");
        Activity set = settings();
        assertNotNull(find(set.getWindow().getDecorView(), "尚未绑定"));
        tap(set, "绑定慕慕账号");
        Activity bind = next();
        assertTrue(bind instanceof UsersBindID);
        tap(bind, R.id.bindIdButton);
        expectTip(bind, R.id.statustip, "请输入您的账号");
        type(bind, R.id.inputBindUserName, "taken01");
        type(bind, R.id.inputBindUserPsw, "secret2");
        tap(bind, R.id.bindIdButton);
        expectTip(bind, R.id.statustip, "该账号已被注册！");
        type(bind, R.id.inputBindUserName, "mumu03");
        tap(bind, R.id.bindIdButton);
        expectTip(bind, R.id.statustip, "绑定成功！");
        assertEquals("mumu03", me.username);
        assertEquals(Store.md5("secret2"), me.password);
        Activity again = nextWhenStarted();
        assertTrue(again instanceof UsersSetAct);
        tap(again, "退出账号");
        assertNotNull(find(dialogView(), "您的慕慕账号为:mumu03\n下次可以使用该账号和设定的密码登录"));
        tapDialog("退出登录");
        assertFalse(App.loggedIn);
        assertTrue(next() instanceof MainActivity);
        assertTrue(next() instanceof UserNewNavAct);
    }

    @Test
    public void changingThePasswordChecksTheOldOneAndLogsOut() throws Exception {
        me.username = "mumu04";
        me.password = Store.md5("oldpass");
        Activity set = settings();
        tap(set, "修改密码");
        Activity pwd = next();
        assertTrue(pwd instanceof UsersUpdatePwd);
        tap(pwd, R.id.updatePwdButton);
        expectTip(pwd, R.id.statustip, "密码不能为空");
        type(pwd, R.id.oldPwdInput, "wrongpw");
        type(pwd, R.id.newPwdInput, "newpass");
        type(pwd, R.id.confirmPwdInput, "newpass");
        tap(pwd, R.id.updatePwdButton);
        expectTip(pwd, R.id.statustip, "原密码错误");
        type(pwd, R.id.oldPwdInput, "oldpass");
        tap(pwd, R.id.updatePwdButton);
        expectTip(pwd, R.id.statustip, "修改密码成功!");
        assertEquals(Store.md5("newpass"), me.password);
        assertFalse(App.loggedIn);
        assertTrue(nextWhenStarted() instanceof MainActivity);
        assertTrue(next() instanceof UserNewNavAct);
    }

    @Test
    public void aPhoneIsBoundWithItsSmsCodeAndUnbound() throws Exception {
        me.username = "mumu05";
        CmdData cmd = new CmdData();
        cmd.cmd = "cmd_open_account";
        Activity main = startAs(me, null);
        tap(main, R.id.person);
        until(() -> ModuleHub.getCenterModule().getUserInfo() != null);
        // A tap on the account notice starts the app again with its command.
        assertTrue(start(new Intent().putExtra("cmdData", cmd)) instanceof MainActivity);
        Activity info = nextWhenStarted();
        assertNotNull(find(info.getWindow().getDecorView(), "尚未设置"));
        tap(info, "设置密保手机");
        Activity phone = next();
        assertTrue(phone instanceof UsersBindPhone);
        type(phone, R.id.bind_phone, "13900000005");
        tap(phone, R.id.bind_send);
        // The code is on its way once the button counts down.
        until(() -> ((TextView) phone.findViewById(R.id.bind_send)).getText().toString().endsWith("秒后重发"));
        tap(phone, R.id.bind_button);
        expectTip(phone, R.id.statustip, "请填写验证码！");
        type(phone, R.id.bind_code, "wrong");
        tap(phone, R.id.bind_button);
        expectTip(phone, R.id.statustip, "验证码错误");
        type(phone, R.id.bind_code, api.account.codes.get("13900000005"));
        tap(phone, R.id.bind_button);
        expectTip(phone, R.id.statustip, "绑定手机号成功！");
        assertEquals("13900000005", me.phone);

        Activity again = nextWhenStarted();
        tap(again, "设置密保手机");
        Activity bound = next();
        assertNotNull(find(bound.getWindow().getDecorView(), "139****0005"));
        tap(bound, R.id.unbind_phone_button);
        tapDialog("确定");
        until(() -> bound.findViewById(R.id.bind_phone_sendcode_layout).isShown());
        type(bound, R.id.unbind_phone_verificationcode, api.account.codes.get("13900000005"));
        tap(bound, R.id.unbind_button_send);
        expectTip(bound, R.id.statustip, "解绑手机号成功！");
        assertEquals("", me.phone);
    }

    @Test
    public void notificationSettingsAreKept() throws Exception {
        Activity set = settings();
        tap(set, "通知设置");
        Activity notices = next();
        assertTrue(ModuleHub.getMessageModule().getBoolean("setting_voice", true));
        tap(notices, "声音");
        assertFalse(ModuleHub.getMessageModule().getBoolean("setting_voice", true));
        tap(notices, "睡眠模式");
        assertFalse(ModuleHub.getMessageModule().getBoolean("setting_sleep_message", true));
    }

    @Test
    public void checkingForUpdatesOffersTheNewerReleaseOnly() throws Exception {
        Activity set = settings();
        tap(set, "检查更新");
        expectTip(set, R.id.statusTip, "当前为最新版本");
        api.store.releaseVer = 999;
        api.store.releaseTitle = "慕慕2.0";
        api.store.releaseUrl = api.url() + "mumu.apk";
        api.store.releaseNotes.put("新的约会玩法");
        tap(set, "检查更新");
        until(() -> find(dialogView(), "新的约会玩法\n\n") != null);
        tapDialog("立即更新");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(api.url() + "mumu.apk", download.getDataString());
        api.store.releaseVer = 0;
    }

    @Test
    public void clearingTheCacheEmptiesItOnceItHoldsAMegabyte() throws Exception {
        File cached = new File(DirUtils.getDirPath(DirType.DT_SD_EXT_APP_Cache), "big.tmp");
        Files.write(cached.toPath(), new byte[2 << 20]);
        Activity set = settings();
        tap(set, "清除缓存");
        expectTip(set, R.id.statusTip, "缓存已清除");
        assertFalse(cached.exists());
        tap(set, "清除缓存");
        expectTip(set, R.id.statusTip, "缓存状态良好，不需要清理");
    }

    @Test
    public void aboutShowsTheContactsAndFeedbackIsSent() throws Exception {
        Activity set = settings();
        until(() -> !ModuleHub.getMessageModule().getConfig("common", "company_tel", "").isEmpty());
        tap(set, "关于慕慕");
        Activity about = next();
        assertNotNull(find(about.getWindow().getDecorView(), "010-12345678"));
        tap(about, "客服热线");
        assertEquals("tel:01012345678", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        tap(about, "意见反馈");
        Activity suggest = next();
        tap(suggest, "提交");
        expectTip(suggest, R.id.statusTip, "请填写您的宝贵建议");
        type(suggest, R.id.descriptionInput, "希望多些活动");
        tap(suggest, "提交");
        until(() -> suggest.isFinishing());
        assertEquals("希望多些活动", api.account.feedback.get(api.account.feedback.size() - 1).optString("info"));
    }

    @Test
    public void loggingOutWarnsWithoutAnIdAndReturnsToTheChooser() throws Exception {
        Activity set = settings();
        tap(set, "退出账号");
        assertNotNull(find(dialogView(), "您的尚未绑定慕慕账号，退出后将不能再重新登录\n请先绑定慕慕账号"));
        tapDialog("退出登录");
        assertFalse(App.loggedIn);
        assertEquals(-1L, ModuleHub.getMessageModule().getLong("Uid", 0L));
        assertEquals("", ModuleHub.getMessageModule().getString("Sid", ""));
        assertTrue(next() instanceof MainActivity);
        assertTrue(next() instanceof UserNewNavAct);
    }

    @Test
    public void loggingInElsewhereSignsThisDeviceOut() throws Exception {
        me.username = "mumu06";
        me.password = Store.md5("secret1");
        ModuleHub.getMessageModule().save("Uid", me.uid);
        ModuleHub.getMessageModule().save("Sid", me.sid);
        ((App) RuntimeEnvironment.getApplication()).restoreSession();
        // The start host: the launcher, and the chat service the app starts, online.
        StartApp.launch();
        StartApp.await(() -> api.chat.isOnline(me.uid));
        // The same account logs in on another phone.
        HttpURLConnection other = (HttpURLConnection) new URL(api.url() + "appFirstLogin").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write(new JSONObject().put("username", "mumu06").put("sid", Store.md5("secret1"))
                .put("imei", "860000000000002").toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());
        StartApp.await(() -> find(dialogView(), "您的账号在另一台设备登录！") != null);
        assertFalse(App.loggedIn);
        tapDialog("确定");
        StartApp.settle(300);
        assertTrue(StartApp.top() instanceof UserNewNavAct);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSignsThisDeviceOut() throws Exception {
        ModuleHub.getMessageModule().save("Uid", me.uid);
        ModuleHub.getMessageModule().save("Sid", me.sid);
        ((App) RuntimeEnvironment.getApplication()).restoreSession();
        me.sid = "renewed-elsewhere";
        StartApp.launch();
        StartApp.await(() -> find(dialogView(), "账号无效，请重新登录。") != null);
        assertFalse(App.loggedIn);
        tapDialog("确定");
        StartApp.settle(300);
        assertTrue(StartApp.top() instanceof UserNewNavAct);
    }

    @Test
    public void sharingAHomePageToWeChatComesBackCancelled() throws Exception {
        Store.Account other = api.store.addAccount("share01", "secret1");
        other.nickname = "小红";
        other.sex = 2;
        api.messages.files.put("red.png", Files.readAllBytes(Paths.get("src/main/res/drawable/shou2.png")));
        other.avatar = api.url() + "files/red.png";
        Activity main = startAs(me, null);
        // What the share button of 小红's profile does (the profile screen itself lays its picture
        // out again on every frame, which a test's looper never gets past).
        ShareManager.getInstance().showShareDialog(main, ShareType.SHARE_USER, "小红", other.uid);
        Field shareUser = ShareManager.class.getDeclaredField("shareUser");
        shareUser.setAccessible(true);
        until(() -> {
            try {
                return shareUser.get(ShareManager.getInstance()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("小红的慕慕主页", ((BannerInfo) shareUser.get(ShareManager.getInstance())).getTitle());
        AdapterView targets = (AdapterView) dialogView().findViewById(R.id.bottom_menu_item_gv);
        targets.performItemClick(null, 1, 1);
        Activity wx = nextWhenStarted();
        assertTrue(wx instanceof WXEntryActivity);
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());

        // Opened for another user and its link copied before that user's info is back: not 小红's.
        Store.Account third = api.store.addAccount("share02", "secret2");
        ShareManager.getInstance().showShareDialog(main, ShareType.SHARE_USER, "小明", third.uid);
        ((AdapterView) dialogView().findViewById(R.id.bottom_menu_item_gv)).performItemClick(null, 5, 5);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("uid=" + other.uid));
    }
}
