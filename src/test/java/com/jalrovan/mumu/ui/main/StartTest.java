package com.jalrovan.mumu.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.chat.ChatFragment;
import com.jalrovan.mumu.ui.discover.DiscoverFragment;
import com.jalrovan.mumu.ui.login.UserNewNavAct;
import com.jalrovan.mumu.ui.personalcenter.main.CenterFragment;
import com.jalrovan.mumu.ui.plaza.PlazaFragment;
import com.jalrovan.mumu.ui.zone.ZoneFragment;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;

/** The start: the launcher routes a new user to the log-in chooser and a logged-in one to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class StartTest {

    static final int[] TABS = {R.id.discover, R.id.message, R.id.zone, R.id.square, R.id.person};
    static final Class<?>[] FRAGMENTS = {DiscoverFragment.class, ChatFragment.class, ZoneFragment.class,
            PlazaFragment.class, CenterFragment.class};

    static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (int tab = 1; tab <= TABS.length; tab++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
            if (f != null && !f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void aNewUserIsShownTheLogInChooser() throws Exception {
        int logged = HostApp.api.store.logs.size();
        Activity top = StartApp.launch();

        assertTrue(top instanceof UserNewNavAct);
        assertFalse(top.findViewById(R.id.auto_mark).isShown());
        assertEquals(AppState.AS_Run, App.appState);
        // The run was counted on the server: action 1001, the first run.
        boolean counted = false;
        for (JSONObject log : HostApp.api.store.logs.subList(logged, HostApp.api.store.logs.size())) {
            counted |= log.optInt("action") == 1001;
        }
        assertTrue(counted);
    }

    @Test
    public void aLoggedInUserGetsTheMainScreenOnlineWithItsCountAndTabs() throws Exception {
        long uid = StartApp.logIn().uid;
        MainActivity main = (MainActivity) StartApp.launch();

        assertTrue(shown(main) instanceof DiscoverFragment);
        // ChatService, started with the app, logs the user in on the chat server, and what
        // arrives there counts on the message tab.
        StartApp.await(() -> HostApp.api.chat.isOnline(uid));
        Store.Account friend = HostApp.api.store.addAccount("friend" + uid, "123456");
        for (String text : new String[]{"你好", "在吗"}) {
            HostApp.api.messages.send(friend, "", uid, new JSONObject().put("type", "text").put("content", text));
        }
        TextView count = (TextView) main.findViewById(R.id.message_num);
        StartApp.await(() -> "2".contentEquals(count.getText()));
        for (int i = TABS.length - 1; i >= 0; i--) {
            main.findViewById(TABS[i]).performClick();
            StartApp.settle(300);
            assertTrue(FRAGMENTS[i].isInstance(shown(main)));
            assertTrue(main.findViewById(TABS[i]).isSelected());
            assertFalse(main.findViewById(TABS[(i + 1) % TABS.length]).isSelected());
        }
    }

    @Test
    public void aTappedNotificationsCommandRunsOnceTheMainScreenIsUp() throws Exception {
        StartApp.logIn();
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("cmdData", new CmdData("cmd_open_chatlist", "", 0));
        MainActivity main = (MainActivity) StartApp.launch(tapped);

        assertTrue(shown(main) instanceof ChatFragment);
    }

    @Test
    public void aMiPushNoticeTappedOnTheMainScreenPopsUpThere() throws Exception {
        StartApp.logIn();
        MainActivity main = (MainActivity) StartApp.launch();
        JSONObject notice = new JSONObject().put("id", 41).put("title", "系统公告").put("content", "新活动上线").put("showType", 1)
                .put("buts", new org.json.JSONArray().put(new JSONObject().put("cmd", "cmd_close").put("text", "忽略"))
                        .put(new JSONObject().put("cmd", "cmd_open_chatlist").put("data", "").put("text", "去看看").put("enabled", true)));
        MiPushClient.deliver(RuntimeEnvironment.getApplication(), MiPushClient.ACTION_RECEIVE_MESSAGE, new MiPushMessage(
                new JSONObject().put("msgid", 1).put("content", new JSONObject().put("sys_notify", notice.toString())).toString(), true));
        StartApp.settle(2000);
        assertTrue(StartApp.top() == main);
        ArrayList<View> go = new ArrayList<>();
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            root.findViewsWithText(go, "去看看", View.FIND_VIEWS_WITH_TEXT);
        }
        go.get(0).performClick();
        StartApp.settle(300);
        assertTrue(shown(main) instanceof ChatFragment);
    }

    @Test
    public void clearAllPutsTheNestedScreenInTheMainScreensPlace() throws Exception {
        StartApp.logIn();
        StartApp.launch();
        Intent logout = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("clear_all", new Intent(RuntimeEnvironment.getApplication(), UserNewNavAct.class));
        RuntimeEnvironment.getApplication().startActivity(logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        StartApp.settle(300);

        assertTrue(StartApp.top() instanceof UserNewNavAct);
        assertEquals(1, StartApp.stack.size());
    }
}
