package com.jalrovan.mumu.module.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.HostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** A request made through the app's own module code reaches the stand-in and comes back through Response. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class RemoteConfigTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = StandIn.api();
    }

    @Test
    public void remoteConfigReachesTheAppThroughTheRequestLayer() throws Exception {
        ConfigStore config = ModuleHub.getMessageModule();
        config.loadRemoteConfig();
        StandIn.await(() -> !config.getJsonString("common", "company_tel", "").isEmpty());
        assertEquals(api.store.config.getJSONObject("common").getString("company_tel"),
                config.getJsonString("common", "company_tel", ""));

        int logged = api.store.logs.size();
        config.recordRunCount();
        StandIn.await(() -> api.store.logs.size() > logged);
        assertEquals(1001, api.store.logs.get(logged).getInt("action"));
    }

    @Test
    public void aFailedReplyReachesTheCallerAsAFailure() throws Exception {
        Response[] got = new Response[1];
        Map params = new HashMap();
        params.put("username", "nobody-here");
        params.put("sid", "x");
        ModuleHub.base.fetchPostWithoutCache(ServerApi.appFirstLogin, params, null, r -> got[0] = r);
        StandIn.await(() -> got[0] != null);
        assertFalse(got[0].isSuccess());
        assertEquals("1002", got[0].getErrorCode());
        assertEquals("账号或密码错误", got[0].getMessage());
    }

    @Test
    public void aCachedReplyIsDeliveredFirstAndTheNetworkStillAnswers() throws Exception {
        java.util.List<String> got = new java.util.ArrayList<>();
        ResultListener listener = r -> got.add(r.isFromCache() + " " + ((ConfigData) r.getData()).json.optJSONObject("common"));
        ModuleHub.base.fetchWithCache(ServerApi.getConfig, new HashMap(), null, listener);
        StandIn.await(() -> got.stream().anyMatch(g -> g.startsWith("false")));
        String tel = api.store.config.getJSONObject("common").getString("company_tel");
        api.store.config.getJSONObject("common").put("company_tel", "020-7654321");
        got.clear();
        ModuleHub.base.fetchWithCache(ServerApi.getConfig, new HashMap(), null, listener);
        StandIn.await(() -> got.size() == 2);
        api.store.config.getJSONObject("common").put("company_tel", tel);
        assertTrue(got.get(0), got.get(0).startsWith("true") && got.get(0).contains(tel));
        assertTrue(got.get(1), got.get(1).startsWith("false") && got.get(1).contains("020-7654321"));
    }

    @Test
    public void anAuthOnlyCallIsNotSentWhileLoggedOut() throws Exception {
        App.loggedIn = false;
        Response[] got = new Response[2];
        ModuleHub.base.fetchPostWithoutCache(ServerApi.userLoginKey, new HashMap(), null, r -> got[0] = r);
        ModuleHub.base.fetchPostWithoutCache(ServerApi.getConfig, null, null, r -> got[1] = r);
        StandIn.await(() -> got[1] != null);
        assertTrue(got[1].isSuccess());
        assertEquals(null, got[0]);
    }
}
