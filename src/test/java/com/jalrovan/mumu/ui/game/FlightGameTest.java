package com.jalrovan.mumu.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.service.ChatService;
import com.jalrovan.mumu.module.service.CoreService;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.ChatServer;
import com.jalrovan.mumu.stub.GameApi;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.game.flightGame.FlightHallActivity;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeAfterGameDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The flight game from the game list to a round's result, the app playing against a second
 * account that speaks to the stand-in API directly.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightGameTest {
    private static int accounts;
    private ApiServer api;
    private GameApi game;
    private Store.Account me;
    private Store.Account other;

    @Before
    public void logIn() throws Exception {
        api = StandIn.api();
        if (api.chat == null) api.chat = new ChatServer();
        game = api.game;
        game.roundMillis = 300;
        me = api.store.addAccount("pilot" + ++accounts, "pw");
        me.sex = 1;
        other = api.store.addAccount("pilot" + ++accounts, "pw");
        other.sex = 2;
        App.login(me.uid, me.sid);
        Application app = (Application) App.appContext;
        CoreService core = Robolectric.setupService(CoreService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class), core.onBind(null));
        Robolectric.setupService(ChatService.class);
        await(() -> api.chat.isOnline(me.uid));
        ModuleHub.getCenterModule().loadMyInfo(null);
        await(() -> ModuleHub.getCenterModule().getProfile() != null);
    }

    /** The other player's request, answered by the stand-in directly. */
    private JSONObject call(Store.Account a, String name, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.url() + name).openConnection();
        c.setRequestProperty("Cookie", "uid=" + a.uid + ";key=" + a.sid);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Like StandIn.await, with the main looper's clock running, so delayed posts (the app's short delays) run too. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not within 10 s");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** A list's own rows, without the pull-to-refresh header and footer. */
    private static android.widget.ListAdapter rows(ListView list) {
        android.widget.ListAdapter a = list.getAdapter();
        return a instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Game list -> hall -> first area: the room the app enters. */
    private FlightHomeActivity enterRoom() throws Exception {
        android.app.Activity square = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityNavigator.openSelfPlayGames(square);
        Intent games = shadowOf(square).getNextStartedActivity();
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, games).setup().get();
        ListView gameRows = ((com.jalrovan.mumu.module.baseui.CustomStatusListView) list.findViewById(R.id.game_list)).getListView();
        await(() -> rows(gameRows).getCount() == 1);
        rows(gameRows).getView(0, null, gameRows).performClick();
        Intent hall = shadowOf(list).getNextStartedActivity();
        assertEquals(FlightHallActivity.class.getName(), hall.getComponent().getClassName());

        FlightHallActivity hallActivity = Robolectric.buildActivity(FlightHallActivity.class, hall).setup().get();
        android.widget.LinearLayout rooms = hallActivity.findViewById(R.id.ll_drawer_roomlist);
        await(() -> rooms.getChildCount() == GameApi.AREAS.length);
        rooms.getChildAt(0).performClick();
        await(() -> shadowOf(hallActivity).peekNextStartedActivity() != null);
        Intent room = shadowOf(hallActivity).getNextStartedActivity();
        assertEquals(1, game.players.get(me.uid).area);
        return Robolectric.buildActivity(FlightHomeActivity.class, room).setup().get();
    }

    private void installGamePackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = GameApi.PACKAGE;
        info.versionCode = 1;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(GameApi.PACKAGE);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = GameApi.PACKAGE;
        resolve.activityInfo.name = GameApi.PACKAGE + ".LaunchActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, resolve);
    }

    private Fragment shownDialog(FlightHomeActivity room) {
        return room.getSupportFragmentManager().findFragmentByTag("");
    }

    @Test
    public void matchedTeamPlaysARoundAndPaysOnePointEach() throws Exception {
        installGamePackage();
        FlightHomeActivity room = enterRoom();
        call(other, "entryErea", "{\"id\":1}");
        call(other, "match", "{\"join\":1}");

        room.findViewById(R.id.id_auto_match).performClick();
        await(() -> room.findViewById(R.id.id_enter_game).getVisibility() == android.view.View.VISIBLE);
        assertEquals(game.players.get(other.uid).team, game.players.get(me.uid).team);

        room.findViewById(R.id.id_enter_game).performClick();
        await(() -> game.players.get(me.uid).ready == 1);
        call(other, "Ready", "{\"ready\":1}");

        // The round begins: each pays a point and the app launches the game package.
        await(() -> "x1".equals(((TextView) room.findViewById(R.id.id_home_plane_count)).getText().toString()));
        assertEquals(1, (int) game.points.get(me.uid));
        assertEquals(1, (int) game.points.get(other.uid));
        await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return started != null && GameApi.PACKAGE.equals(started.getComponent() == null ? started.getPackage()
                    : started.getComponent().getPackageName());
        });

        // The round ends: the result dialog counts this round.
        await(() -> shownDialog(room) instanceof HomeAfterGameDialog);
        TextView count = shownDialog(room).getView().findViewById(R.id.match_count);
        assertEquals("本局获奖 1 次", count.getText().toString());
    }

    @Test
    public void readyWithoutPointsOffersToBuyThemAndCoinsBuyPoints() throws Exception {
        game.points.put(me.uid, 0);
        me.goldcoin = 50;
        FlightHomeActivity room = enterRoom();
        call(other, "entryErea", "{\"id\":1}");
        call(other, "match", "{\"join\":1}");
        game.points.put(me.uid, 1);
        room.findViewById(R.id.id_auto_match).performClick();
        await(() -> room.findViewById(R.id.id_enter_game).getVisibility() == android.view.View.VISIBLE);
        game.points.put(me.uid, 0);
        ModuleHub.getStatusModule().loadStatus();
        await(() -> "x0".equals(((TextView) room.findViewById(R.id.id_home_plane_count)).getText().toString()));

        room.findViewById(R.id.id_enter_game).performClick();
        await(() -> shownDialog(room) != null);
        assertEquals(0, game.players.get(me.uid).ready);

        // The store lists the point cards; buying the 1-point card spends 10 coins.
        room.findViewById(R.id.id_plane_buy).performClick();
        await(() -> shownDialog(room) instanceof HomeBuyTimeDialog
                && ((ListView) shownDialog(room).getView().findViewById(R.id.buyflight_listview)).getAdapter() != null);
        ListView cards = shownDialog(room).getView().findViewById(R.id.buyflight_listview);
        assertEquals(2, cards.getAdapter().getCount());
        cards.getAdapter().getView(0, null, cards).findViewById(R.id.btn_goods_price).performClick();
        await(() -> game.points.get(me.uid) == 1);
        assertEquals(40, me.goldcoin);
        await(() -> "x1".equals(((TextView) room.findViewById(R.id.id_home_plane_count)).getText().toString()));
    }

    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void enteringAnotherAreaWhileTeamedOffersTheTeamsArea() throws Exception {
        FlightHomeActivity room = enterRoom();
        call(other, "entryErea", "{\"id\":1}");
        call(other, "match", "{\"join\":1}");
        room.findViewById(R.id.id_auto_match).performClick();
        await(() -> game.players.get(me.uid).team != null);

        ActivityNavigator.enterGameDefault(room, 2);
        await(() -> ShadowDialog.getLatestDialog() != null
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你当前正在 [新手区] 组队中"));
        assertEquals(1, game.players.get(me.uid).area);
    }

    @Test
    public void anInviteAcceptedFromTheCardFormsTheTeam() throws Exception {
        FlightHomeActivity room = enterRoom();
        call(other, "entryErea", "{\"id\":1}");
        call(other, "invite", "{\"id\":1,\"uid\":" + me.uid + ",\"msg_tm\":10,\"url\":\"\",\"is_global\":0}");

        android.view.ViewGroup tips = room.findViewById(R.id.tip_container);
        android.view.View card = tips.getChildAt(1);
        await(() -> card.getVisibility() == android.view.View.VISIBLE);
        assertEquals("收到1个游戏邀请", ((TextView) card.findViewById(R.id.tvInviteNotice)).getText().toString());
        card.findViewById(R.id.ivInviteRotator).performClick();
        await(() -> shownDialog(room) != null && shownDialog(room).getView() != null);
        shownDialog(room).getView().findViewById(R.id.home_invite_me_requestButton).performClick();

        await(() -> room.findViewById(R.id.id_enter_game).getVisibility() == android.view.View.VISIBLE);
        assertEquals(game.players.get(other.uid).team, game.players.get(me.uid).team);
    }

    @Test
    public void disbandingTheTeamFreesBothPlayers() throws Exception {
        FlightHomeActivity room = enterRoom();
        call(other, "entryErea", "{\"id\":1}");
        call(other, "match", "{\"join\":1}");
        room.findViewById(R.id.id_auto_match).performClick();
        await(() -> room.findViewById(R.id.id_ready).getVisibility() == android.view.View.VISIBLE);

        room.findViewById(R.id.id_ready).performClick();
        Dialog disband = ShadowDialog.getLatestDialog();
        assertNotNull(disband);
        assertTrue(hasText(disband.getWindow().getDecorView(), "确定解除与 [" + other.nickname + "] 的组队吗?"));
        disband.findViewById(R.id.hall_disband_closeTeamButton).performClick();
        await(() -> room.findViewById(R.id.id_select_plane).getVisibility() == android.view.View.VISIBLE);
        assertNull(game.players.get(me.uid).team);
        assertNull(game.players.get(other.uid).team);
    }

    @Test
    public void thePlaneChosenIsTheOneTheRoomShows() throws Exception {
        FlightHomeActivity room = enterRoom();
        room.findViewById(R.id.id_select_plane).performClick();
        await(() -> shownDialog(room) != null && shownDialog(room).getView() != null);
        android.support.v4.view.ViewPager planes = shownDialog(room).getView().findViewById(R.id.home_select_planePager);
        planes.setCurrentItem(1);
        shownDialog(room).getView().findViewById(R.id.home_select_chooseMyselfButton).performClick();
        await(() -> game.players.get(me.uid).flag == 2);
        await(() -> ModuleHub.getStatusModule().getState().gameInfo.getUserStatus().flag == 2);
    }

    @Test
    public void roomUsersListsTheOthersInTheArea() throws Exception {
        call(other, "entryErea", "{\"id\":1}");
        FlightHomeActivity room = enterRoom();
        ListView users = room.findViewById(R.id.view_user_list);
        await(() -> {
            for (int i = 0; users.getAdapter() != null && i < rows(users).getCount(); i++) {
                TextView name = rows(users).getView(i, null, users).findViewById(R.id.user_info_name);
                if (other.nickname.equals(name.getText().toString())) return true;
            }
            return false;
        });
    }

    @Test
    public void theGamePackageAsksTheHostForItsRound() throws Exception {
        installGamePackage();
        FlightHomeActivity room = enterRoom();
        call(other, "entryErea", "{\"id\":1}");
        call(other, "match", "{\"join\":1}");
        room.findViewById(R.id.id_auto_match).performClick();
        await(() -> room.findViewById(R.id.id_enter_game).getVisibility() == android.view.View.VISIBLE);
        room.findViewById(R.id.id_enter_game).performClick();
        await(() -> game.players.get(me.uid).ready == 1);
        game.roundMillis = 60000;
        call(other, "Ready", "{\"ready\":1}");
        await(() -> ModuleHub.getStatusModule().getState().gameId != null);

        // The package binds ChatService and sends get_game; the host answers with its team's token.
        android.os.IBinder binder = Robolectric.buildService(ChatService.class).create().get().onBind(new Intent());
        java.util.List<String> replies = new java.util.ArrayList<>();
        com.jalrovan.mumu.module.service.MuMuProxyServiceImpl proxy = (com.jalrovan.mumu.module.service.MuMuProxyServiceImpl) binder;
        proxy.registerCallback(new com.jalrovan.mumu.module.service.MuMuProxyCallbackStub() {
            @Override
            public void onProxyMessage(String msg) {
                replies.add(msg);
            }

            @Override
            public android.os.IBinder asBinder() {
                return this;
            }
        });
        proxy.sendMessage("{\"cmd\":\"get_game\",\"id\":1,\"body\":{\"gameType\":\"flight\"}}");
        await(() -> !replies.isEmpty());
        JSONObject body = new JSONObject(replies.get(0)).getJSONObject("body");
        assertEquals("t" + game.players.get(me.uid).team.id + "_" + me.uid, body.getString("token"));
        assertEquals(GameApi.tag(1), body.getString("channelId"));
    }
}
