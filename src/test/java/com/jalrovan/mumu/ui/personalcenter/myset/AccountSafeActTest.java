package com.jalrovan.mumu.ui.personalcenter.myset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.login.AccountFlow;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PhoneBindAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PhoneBindMainAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersUpdatePwd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Account and security: a bound phone opens the password change and the phone's page; without one, binding comes first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AccountSafeActTest {

    @After
    public void close() {
        DataScreens.closeAll();
    }

    private String opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withABoundPhoneThePasswordAndPhoneRowsOpenTheirScreens() throws Exception {
        Store.Account a = DataScreens.account("有手机", 1);
        a.phone = "13700000003";
        HostApp.api.center.profile(a).phoneCertified = true;
        DataScreens.login(a);
        AccountSafeAct screen = DataScreens.open(AccountSafeAct.class, new Intent());
        assertEquals("已绑定", ((TextView) screen.findViewById(R.id.account_safe_phone_status)).getText().toString());
        AccountFlow.tap(screen, R.id.account_safe_alter_pwd);
        assertEquals(UsersUpdatePwd.class.getName(), opened());
        AccountFlow.tap(screen, R.id.account_safe_phone);
        assertEquals(PhoneBindMainAct.class.getName(), opened());
    }

    @Test
    public void withoutAPhoneChangingThePasswordAsksToBindOne() throws Exception {
        DataScreens.login("没手机", 2);
        AccountSafeAct screen = DataScreens.open(AccountSafeAct.class, new Intent());
        assertEquals("尚未绑定", ((TextView) screen.findViewById(R.id.account_safe_phone_status)).getText().toString());
        AccountFlow.tap(screen, R.id.account_safe_alter_pwd);
        AccountFlow.tapDialog("去绑定");
        AccountFlow.tapDialog("确定");
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneBindAct.class.getName(), bind.getComponent().getClassName());
        assertEquals(false, bind.getBooleanExtra("hasUpdate", true));
    }
}
