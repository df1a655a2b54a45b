package com.jalrovan.mumu.ui.login;

import static com.jalrovan.mumu.ui.login.AccountFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older chooser, Mumu ID log-in, ID sign-up and profile screens (UserNavAct and the screens it leads to). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class OldAccountTest {
    private ApiServer api;

    @Before
    public void loggedOut() throws Exception {
        api = freshProcess();
    }

    @After
    public void close() {
        DataScreens.closeAll();
    }

    /** The profile screen: no avatar is refused, then an avatar and an age sign up. */
    private Activity complete(Activity profile) throws Exception {
        tap(profile, R.id.reg_button);
        expectTip(profile, R.id.usercomplete_tip, "请上传头像！");
        File picked = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ((UserCompleteAct) profile).onUploadSuccess(picked.getPath());
        until(() -> ((UserCompleteAct) profile).avatarUrl != null);
        tap(profile, R.id.user_active_list);
        tapDialog("确定");
        tap(profile, R.id.reg_button);
        return nextWhenStarted();
    }

    @Test
    public void theOneTapPathSignsUpWithTheSuggestedNicknameAndOpensTheMainScreen() throws Exception {
        Activity nav = DataScreens.open(UserNavAct.class, new Intent());
        assertTrue(nav.findViewById(R.id.auto_mark).isShown());
        tap(nav, R.id.auto_mark);
        Activity profile = next();
        assertEquals(4, profile.getIntent().getIntExtra("fromtype", 0));
        String suggested = ((EditText) profile.findViewById(R.id.nickname)).getHint().toString();
        Activity home = complete(profile);
        assertEquals(UserNewNavAct.class, home.getClass());
        assertEquals(MainActivity.class.getName(), ((Intent) home.getIntent().getParcelableExtra("clear_all")).getComponent().getClassName());
        Store.Account me = api.store.accounts.get(App.uid);
        assertEquals(suggested, me.nickname);
        assertEquals(2, me.sex);
        assertEquals(24, me.age);
        assertTrue(me.avatar.startsWith("http"));
    }

    @Test
    public void anIdLogsInAndANewIdSignsUpOnceItsNameIsFree() throws Exception {
        Store.Account old = api.store.addAccount("olduser", "pw1234");
        Activity login = DataScreens.open(UserLoginExtAct.class, new Intent());
        tap(login, R.id.login_button);
        expectTip(login, R.id.usercomplete_tip, "请输入您的账号");
        type(login, R.id.username, "olduser");
        type(login, R.id.password, "pw1234");
        tap(login, R.id.login_button);
        until(() -> login.isFinishing());
        assertEquals(old.uid, App.uid);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        App.logout();
        Activity again = DataScreens.open(UserLoginExtAct.class, new Intent());
        assertEquals("olduser", ((EditText) again.findViewById(R.id.username)).getText().toString());
        tap(again, R.id.register_link);
        Activity reg = next();
        type(reg, R.id.reg_username_edit, "olduser");
        type(reg, R.id.reg_password_edit, "newpw99");
        type(reg, R.id.reg_confirm_edit, "newpw99");
        tap(reg, "注册");
        expectTip(reg, R.id.status_tips_id, "该账号已被注册！");
        type(reg, R.id.reg_username_edit, "newid");
        tap(reg, "注册");
        Activity profile = nextWhenStarted();
        assertEquals(5, profile.getIntent().getIntExtra("fromtype", 0));
        complete(profile);
        Store.Account created = api.store.findByName("newid");
        assertEquals(created.uid, App.uid);
        assertEquals(Store.md5("newpw99"), created.password);
    }
}
