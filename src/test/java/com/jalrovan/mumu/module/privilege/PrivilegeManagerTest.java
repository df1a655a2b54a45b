package com.jalrovan.mumu.module.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The privilege gate: what the server grants opens it, what it withholds keeps it shut. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PrivilegeManagerTest {

    @Test
    public void theServersGrantsDecide() throws Exception {
        Store.Account account = StartApp.logIn();
        PrivilegeManager gate = ModuleHub.getSecurityModule();
        StartApp.await(() -> gate.hasPrivilege(PrivilegeType.pri_chat, null));

        assertTrue(gate.checkPrivilege(PrivilegeType.pri_chat, "小美"));
        assertFalse(gate.checkPrivilege(PrivilegeType.pri_bigimg, "小美"));
        StartApp.settle(300);
        assertEquals("完成视频认证后才能查看小美的大图", ShadowToast.getTextOfLatestToast());

        // Certified on the server: the next reconnect brings the grant.
        account.privileges.put("pri_bigimg", 1);
        gate.onNetworkConnected();
        StartApp.await(() -> gate.hasPrivilege(PrivilegeType.pri_bigimg, null));

        App.logout();
        StartApp.settle(100);
        assertFalse(gate.hasPrivilege(PrivilegeType.pri_chat, null));
    }
}
