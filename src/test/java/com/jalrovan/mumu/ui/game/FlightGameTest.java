package com.jalrovan.mumu.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.service.ChatService;
import com.jalrovan.mumu.module.service.CoreService;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.ChatServer;
import com.jalrovan.mumu.stub.GameApi;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.game.flightGame.FlightHallActivity;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeAfterGameDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyCoinDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;
import com.jalrovan.mumu.ui.discover.Social;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(0, c);
        return c.get();
    }

    /** The screens this test opened are closed, so they hear nothing of the tests after it. */
    @After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        Social.closeAll();
    }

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
        App.logout();
        App.login(me.uid, me.sid);
        Application app = (Application) App.appContext;
        CoreService core = Robolectric.setupService(CoreService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class), core.onBind(null));
        Robolectric.setupService(ChatService.class);
        await(() -> api.chat.isOnline(me.uid));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ModuleHub.getCenterModule().loadMyInfo(null);
        await(() -> ModuleHub.getCenterModule().getProfile() != null && ModuleHub.getCenterModule().getProfile().getuId() == me.uid);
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

    /** The view of that id in the first row the list lays out on the screen. */
    private static TextView shownRow(ListView list, int id) throws InterruptedException {
        TextView[] found = new TextView[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) found[0] = list.getChildAt(i).findViewById(id);
            return found[0] != null;
        });
        return found[0];
    }

    /** The text has the width it needs on its line. */
    private static boolean fits(TextView t) {
        return t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight() >= t.getPaint().measureText(t.getText().toString());
    }

    /** Game list -> hall -> first area: the room the app enters. */
    private FlightHomeActivity enterRoom() throws Exception {
        return enterRoom(true);
    }

    /** The first area's room, teamed by a match with the other player, who is in the same area. */
    private FlightHomeActivity matchedRoom() throws Exception {
        FlightHomeActivity room = enterRoom();
        call(other, "entryErea", "{\"id\":1}");
        call(other, "match", "{\"join\":1}");
        room.findViewById(R.id.id_auto_match).performClick();
        await(() -> room.findViewById(R.id.id_enter_game).getVisibility() == android.view.View.VISIBLE);
        return room;
    }

    /** Without the package installed, the room offers to download it. */
    private FlightHomeActivity enterRoom(boolean withPackage) throws Exception {
        if (withPackage) installGamePackage();
        MainActivity square = Social.start(MainActivity.TAB_SQUARE);
        square.findViewById(R.id.to_self_game).performClick();
        return enterRoom(shadowOf(square).getNextStartedActivity());
    }

    /** From the game list games opens, through the hall, into the first area. */
    private FlightHomeActivity enterRoom(Intent games) throws Exception {
        GameListActivity list = open(GameListActivity.class, games);
        ListView gameRows = ((com.jalrovan.mumu.module.baseui.CustomStatusListView) list.findViewById(R.id.game_list)).getListView();
        await(() -> rows(gameRows).getCount() == 1);
        rows(gameRows).getView(0, null, gameRows).performClick();
        Intent hall = shadowOf(list).getNextStartedActivity();
        assertEquals(FlightHallActivity.class.getName(), hall.getComponent().getClassName());

        FlightHallActivity hallActivity = open(FlightHallActivity.class, hall);
        android.widget.LinearLayout rooms = hallActivity.findViewById(R.id.ll_drawer_roomlist);
        await(() -> rooms.getChildCount() == GameApi.AREAS.length);
        rooms.getChildAt(0).performClick();
        await(() -> shadowOf(hallActivity).peekNextStartedActivity() != null);
        Intent room = shadowOf(hallActivity).getNextStartedActivity();
        assertEquals(1, game.players.get(me.uid).area);
        return open(FlightHomeActivity.class, room);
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
        FlightHomeActivity room = matchedRoom();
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
        // A winner's row gives the name the width it needs.
        assertTrue(fits(shownRow(shownDialog(room).getView().findViewById(R.id.tag_pullToRefreshListView_explayout), R.id.text_user)));
        // The room's broadcast of the awards shows at the bottom.
        android.view.ViewGroup broadcast = room.findViewById(R.id.tl_notifyqueue_tip);
        await(() -> broadcast.getChildCount() > 0);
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
        assertTrue(fits(shownRow(cards, R.id.text_goods_name)));
        cards.getAdapter().getView(0, null, cards).findViewById(R.id.btn_goods_price).performClick();
        await(() -> game.points.get(me.uid) == 1);
        assertEquals(40, me.goldcoin);
        await(() -> "x1".equals(((TextView) room.findViewById(R.id.id_home_plane_count)).getText().toString()));
    }

    @Test
    public void aReadyTheServerRefusesNeverCountsThePlayerReady() throws Exception {
        FlightHomeActivity room = matchedRoom();
        game.points.put(me.uid, 0);

        room.findViewById(R.id.id_enter_game).performClick();
        await(() -> {
            assertFalse(ModuleHub.getStatusModule().getState().gameInfo.getTeamInfo().getSelf().isReady());
            return "你没有飞行点".equals(ShadowToast.getTextOfLatestToast());
        });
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
        FlightHomeActivity room = matchedRoom();
        assertNotNull(game.players.get(me.uid).team);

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

        // The partner can be talked to privately from the room.
        room.findViewById(R.id.id_enter_chat).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void disbandingTheTeamFreesBothPlayers() throws Exception {
        FlightHomeActivity room = matchedRoom();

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
        FlightHomeActivity room = matchedRoom();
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

    @Test
    public void aFriendInvitedFromTheFriendsTabCanAccept() throws Exception {
        call(other, "entryErea", "{\"id\":1}");
        FlightHomeActivity room = enterRoom();
        room.findViewById(R.id.id_home_friend_tab).performClick();
        ListView friends = room.findViewById(R.id.lv_friendinvite);
        android.view.View[] row = new android.view.View[1];
        await(() -> {
            for (int i = 0; friends.getAdapter() != null && i < rows(friends).getCount(); i++) {
                android.view.View v = rows(friends).getView(i, null, friends);
                if (other.nickname.equals(((TextView) v.findViewById(R.id.view_user_item_name)).getText().toString())) row[0] = v;
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.view_invite_button).performClick();
        await(() -> {
            try {
                return "ok".equals(call(other, "accept", "{\"id\":1,\"f_uid\":" + me.uid + "}").getString("status"));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(game.players.get(other.uid).team, game.players.get(me.uid).team);
    }

    @Test
    public void theLeaderboardRanksPlayersByRoundsPlayed() throws Exception {
        game.rounds.put(other.uid, 99);
        FlightHomeActivity room = enterRoom();
        room.findViewById(R.id.tv_nq_broadcast).performClick();
        android.view.ViewGroup frame = room.findViewById(R.id.rank_page_frame);
        await(() -> frame != null && frame.getChildCount() == 4);
        ListView ranks = frame.getChildAt(1).findViewById(R.id.common_in_pulllist);
        await(() -> ranks.getAdapter() != null && rows(ranks).getCount() > 0);
        TextView first = rows(ranks).getView(0, null, ranks).findViewById(R.id.user_info_name);
        assertEquals(other.nickname, first.getText().toString());
    }

    @Test
    public void aMissingGamePackageIsDownloadedAndHandedToTheInstaller() throws Exception {
        enterRoom(false);
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.game_download_stage_two) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.game_download_stage_two).isShown());
        android.view.View tip = ShadowDialog.getLatestDialog().findViewById(R.id.game_download_stage_two);
        tip.findViewById(R.id.download_dialog_cancel_button).performClick();
        await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction());
        });
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new java.io.File(install.getData().getPath()).length() > 0);

        // Once installed, the install step checks the version and closes the dialog.
        installGamePackage();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.game_download_stage_six).findViewById(R.id.download_dialog_confirm_button).performClick();
        await(() -> !dialog.isShowing());
    }

    @Test
    public void playingToSendASurpriseEntersWithTheGoddess() throws Exception {
        api.center.profile(me).goddess = other.uid;
        ModuleHub.getCenterModule().loadMyInfo(null);
        await(() -> ModuleHub.getCenterModule().getProfile().getPursuer().getuId() == other.uid);
        installGamePackage();
        MainActivity person = Social.start(MainActivity.TAB_PERSON);
        person.findViewById(R.id.game_entry).performClick();
        Intent games = shadowOf(person).getNextStartedActivity();
        assertEquals(GameListMode.Send_Girl_Friend, games.getSerializableExtra("type"));

        enterRoom(games);
        assertEquals(other.uid, game.players.get(me.uid).pursue);
    }

    @Test
    public void aWorldWideInviteAcceptedFromItsDialogFormsTheTeam() throws Exception {
        FlightHomeActivity room = enterRoom();
        call(other, "entryErea", "{\"id\":1}");
        call(other, "invite", "{\"id\":1,\"uid\":" + me.uid + ",\"msg_tm\":10,\"url\":\"\",\"is_global\":1}");

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "[" + other.nickname + "] 正在"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "接受邀请");
        await(() -> game.players.get(me.uid).team != null);
        assertEquals(game.players.get(other.uid).team, game.players.get(me.uid).team);
    }

    private static boolean clickText(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The room's bar shows points and coins side by side on the start host's screen; 金币 opens the coin packs. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-hdpi")
    public void coinPacksLeadToThePayScreens() throws Exception {
        me.goldcoin = 50;
        ModuleHub.getCenterModule().loadMyInfo(null);
        await(() -> ModuleHub.getCenterModule().getProfile().getGoldcoin() == 50);
        FlightHomeActivity room = enterRoom();
        TextView points = room.findViewById(R.id.id_home_plane_count), coins = room.findViewById(R.id.id_home_gold_count);
        await(() -> "50".equals(coins.getText().toString()) && points.length() > 0);
        assertTrue(fits(points) && fits(coins));
        room.findViewById(R.id.id_gold_buy).performClick();
        await(() -> shownDialog(room) instanceof HomeBuyCoinDialog && shownDialog(room).getView() != null
                && ((ListView) shownDialog(room).getView().findViewById(R.id.buyflight_listview)).getAdapter() != null);
        ListView packs = shownDialog(room).getView().findViewById(R.id.buyflight_listview);
        assertEquals(2, packs.getAdapter().getCount());
        assertTrue(fits(shownRow(packs, R.id.text_goods_name)));
        packs.getAdapter().getView(0, null, packs).findViewById(R.id.btn_goods_buy).performClick();
        await(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertTrue(shadowOf(room).getNextStartedActivity().getComponent().getClassName().endsWith("PayListAct"));
    }

    /** On the start host's screen size: the room's upper part leaves a smaller screen no height for the list. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theChatTabShowsTheRoomsMessagesAndItsInput() throws Exception {
        call(other, "entryErea", "{\"id\":1}");
        FlightHomeActivity room = enterRoom();
        room.findViewById(R.id.id_home_chat_view).performClick();
        TextView input = room.findViewById(R.id.chat_input_text);
        await(() -> input.isShown());
        input.setText("我的话");
        room.findViewById(R.id.chat_input_send).performClick();
        call(other, "sendMsg", "{\"tag\":\"" + GameApi.tag(1) + "\",\"content\":{\"type\":\"text\",\"content\":\"别人的话\"}}");
        // Both show as rows of the room's list on the screen.
        android.view.View list = room.findViewById(R.id.chat_message_listview);
        await(() -> hasText(list, "我的话") && hasText(list, "别人的话"));
    }

    /** A room opened over another: the first one, finished, is destroyed after the second is up; the second's chat still hears its room. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aRoomOpenedOverAnotherKeepsItsChat() throws Exception {
        call(other, "entryErea", "{\"id\":2}");
        FlightHomeActivity first = enterRoom();
        org.robolectric.android.controller.ActivityController<?> firstScreen = opened.get(0);
        ActivityNavigator.enterGameDefault(first, 2);
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        FlightHomeActivity room = open(FlightHomeActivity.class, shadowOf(first).getNextStartedActivity());
        assertTrue(first.isFinishing());
        firstScreen.pause().stop().destroy();

        room.findViewById(R.id.id_home_chat_view).performClick();
        call(other, "sendMsg", "{\"tag\":\"" + GameApi.tag(2) + "\",\"content\":{\"type\":\"text\",\"content\":\"二区的话\"}}");
        android.view.View list = room.findViewById(R.id.chat_message_listview);
        await(() -> hasText(list, "二区的话"));
    }

    /** With the server out of reach, the hall's wait closes and says the request failed. */
    @Test
    public void theHallWithTheServerOutOfReachSaysSoInsteadOfLoadingOn() throws Exception {
        // No server answers there; the next test's stand-in points the app back.
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        open(FlightHallActivity.class, new Intent());
        await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The coin packs, open when the room is recreated (a rotation), come back with it. */
    @Test
    public void theCoinPacksComeBackWhenTheRoomIsRecreated() throws Exception {
        recreatedWithItsBuyDialog(R.id.id_gold_buy, HomeBuyCoinDialog.class);
    }

    /** The point cards, open when the room is recreated, still sell a card and close. */
    @Test
    public void thePointCardsStillSellWhenTheRoomIsRecreated() throws Exception {
        me.goldcoin = 50;
        FlightHomeActivity room = recreatedWithItsBuyDialog(R.id.id_plane_buy, HomeBuyTimeDialog.class);
        ListView cards = shownDialog(room).getView().findViewById(R.id.buyflight_listview);
        int points = game.points.get(me.uid);
        cards.getAdapter().getView(0, null, cards).findViewById(R.id.btn_goods_price).performClick();
        await(() -> game.points.get(me.uid) == points + 1);
        await(() -> shownDialog(room) == null);
    }

    /** Opens the buy dialog behind a button, recreates the room, and waits for the dialog to come back with its list. */
    private FlightHomeActivity recreatedWithItsBuyDialog(int button, Class<?> dialog) throws Exception {
        FlightHomeActivity first = enterRoom();
        first.findViewById(button).performClick();
        await(() -> dialog.isInstance(shownDialog(first)));
        FlightHomeActivity room = (FlightHomeActivity) opened.get(0).recreate().get();
        await(() -> dialog.isInstance(shownDialog(room)) && shownDialog(room).getView() != null
                && ((ListView) shownDialog(room).getView().findViewById(R.id.buyflight_listview)).getAdapter() != null);
        return room;
    }

    /** A second tap on 金币 or 飞行点 before its dialog covers the room opens the dialog once. */
    @Test
    public void aSecondTapOpensTheBuyDialogOnce() throws Exception {
        FlightHomeActivity room = enterRoom();
        for (int button : new int[]{R.id.id_gold_buy, R.id.id_plane_buy}) {
            room.findViewById(button).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            room.findViewById(button).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            await(() -> shownDialog(room) != null && shownDialog(room).getView() != null);
            shownDialog(room).getView().findViewById(R.id.button_close).performClick();
            await(() -> shownDialog(room) == null);
        }
    }
}
