package com.jalrovan.mumu.ui.login;

import static com.jalrovan.mumu.ui.login.AccountFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.login.LoginManager;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older phone log-in (LoginAct) and the sign-up's password step (RegThree) that starts the guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jalrovan.mumu.stub.HostApp.class)
public class PhoneLoginTest {
    private ApiServer api;

    @Before
    public void loggedOut() throws Exception {
        api = freshProcess();
    }

    @After
    public void close() {
        DataScreens.closeAll();
    }

    @Test
    public void aPhoneAndPasswordLogInLoadsMyInfoAndOpensTheMainScreen() throws Exception {
        Store.Account me = api.store.addAccount(null, "secret1");
        me.phone = "13800000001";
        me.nickname = "手机用户";
        DataManager.getPreferences().putBoolean("hasGuide", false);
        Activity login = DataScreens.open(LoginAct.class, new Intent());
        type(login, R.id.password_edit, "secret1");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.phone_edit, "1380000");
        tap(login, R.id.btn_login);
        expectTip(login, R.id.inner_status_tip, "手机号格式不正确");
        type(login, R.id.phone_edit, "13800000001");
        tap(login, R.id.btn_login);
        Activity next = nextWhenStarted();
        assertEquals(UserNewNavAct.class, next.getClass());
        assertEquals(MainActivity.class.getName(),
                ((Intent) next.getIntent().getParcelableExtra("clear_all")).getComponent().getClassName());
        assertEquals(me.uid, App.uid);
        assertEquals("手机用户", DataManager.getUserManager().getUserInfo().getNickName());
    }

    @Test
    public void thePasswordStepRegistersThePhoneAndStartsTheProfileGuide() throws Exception {
        LoginManager account = ModuleHub.getAccountModule();
        account.setName("新来的");
        account.setPhone("13900000002");
        account.setCode("246810");
        api.account.codes.put("13900000002", "246810");
        Activity step = DataScreens.open(RegThree.class, new Intent());
        type(step, R.id.enter_password_input, "12345");
        assertFalse(step.findViewById(R.id.button).isEnabled());
        type(step, R.id.enter_password_input, "123456");
        tap(step, R.id.button);
        Activity guide = nextWhenStarted();
        assertEquals(CenterGuideActivity.class, guide.getClass());
        assertTrue(DataManager.getPreferences().getBoolean("hasGuide", false));
        Store.Account created = api.account.byPhone("13900000002");
        assertEquals("新来的", created.nickname);
        assertEquals(created.uid, App.uid);

        // Logging in again later resumes the guide instead of loading my info.
        App.logout();
        Activity login = DataScreens.open(LoginAct.class, new Intent());
        type(login, R.id.password_edit, "123456");
        tap(login, R.id.btn_login);
        assertEquals(CenterGuideActivity.class, nextWhenStarted().getClass());
    }
}
