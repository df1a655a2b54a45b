package com.jalrovan.mumu.ui.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.module.zone.Topics;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.stub.ZoneApi;
import com.jalrovan.mumu.ui.discover.SettingMeDialog;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

/**
 * The zone's jobs from the start through the zone tab, on topics published on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ZoneJobsTest {
    /** A 3 x 2 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR42mMQaPgAQQxwFgBU1AkBlztCPAAAAABJRU5ErkJggg==");
    ApiServer api;

    @Before
    public void setUp() {
        api = HostApp.api;
        // Each test starts on a zone of its own: the earlier tests' topics have ended.
        for (ZoneApi.Topic t : api.zone.topics.values()) t.closed = true;
        // Its people are in Lhasa, away from other tests' nearby people.
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(29.65);
        here.setLongitude(91.13);
        LocationMgr.getInstance().onLocationChanged(here);
    }

    /** The screens a test opened close, so that they hear no later test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : StartApp.stack) c.pause().stop().destroy();
        StartApp.stack.clear();
    }

    /** A new account on the stand-in, logged in as the app keeps a login. */
    Store.Account login(String nickname) {
        Store.Account a = api.store.addAccount("zone" + System.nanoTime() % 1000000, "123456");
        a.nickname = nickname;
        HostApp app = (HostApp) RuntimeEnvironment.getApplication();
        app.storeSession(a);
        app.restoreSession();
        return a;
    }

    /** Publishes through the zone module; returns the reply. */
    Response publish(String title, String tag, String... pics) throws Exception {
        Response[] reply = new Response[1];
        ModuleHub.getZoneModule().publishTopic(title, tag, "24", Arrays.asList(pics), r -> reply[0] = r);
        StartApp.await(() -> reply[0] != null);
        return reply[0];
    }

    ZoneApi.Topic newest() {
        return api.zone.topics.get((long) api.zone.topics.size());
    }

    /** The app from its launcher, the zone tab tapped. */
    ZoneFragment openZoneTab() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        main.findViewById(R.id.zone).performClick();
        StartApp.settle(300);
        return (ZoneFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_ZONE));
    }

    <T> T opened(Class<T> screen) throws Exception {
        StartApp.await(() -> screen.isInstance(StartApp.top()));
        return screen.cast(StartApp.top());
    }

    View firstRow(ZoneFragment zone) throws Exception {
        StartApp.await(() -> zone.topicsAdapter.getCount() > 0);
        return zone.topicsAdapter.getView(0, null, zone.topicListView);
    }

    ZoneChatRoomActivity enterFirstTopic(ZoneFragment zone) throws Exception {
        firstRow(zone).findViewById(R.id.zone_root).performClick();
        return opened(ZoneChatRoomActivity.class);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void zoneTabListsPublishedTopicsAndShowsTheirPictures() throws Exception {
        login("阿山");
        api.messages.files.put("hill.png", PNG);
        assertTrue(publish("周末去爬山", "户外", api.url() + "files/hill.png").isSuccess());
        assertEquals("请填写话题标题", publish("", "户外").getMessage());

        View row = firstRow(openZoneTab());
        assertEquals("周末去爬山", text(row, R.id.zone_title));
        assertEquals("户外", text(row, R.id.zone_tag));
        assertEquals("阿山", text(row, R.id.zone_name));
        assertEquals("0", text(row, R.id.zone_heat));
        assertEquals("+0", text(row, R.id.zone_like));
        assertEquals("距你0m", text(row, R.id.zone_distance));
        ImageView picture = (ImageView) row.findViewById(R.id.zone_image_1);
        StartApp.await(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 3);
        assertEquals(View.GONE, row.findViewById(R.id.zone_image_2).getVisibility());
    }

    @Test
    public void aPinnedTopicLeadsWithItsLabelAndMyOwnCarriesMyUnreadBadge() throws Exception {
        login("官方");
        publish("本周活动", "公告");
        newest().priority = 1;
        Store.Account me = login("自己");
        publish("我的话题", "闲聊");
        me.unread.put("my_topic", 1);
        ModuleHub.getSettingsModule().refresh();
        ZoneFragment zone = openZoneTab();
        StartApp.await(() -> zone.topicsAdapter.getCount() == 2);
        View pinned = zone.topicsAdapter.getView(0, null, zone.topicListView);
        View mine = zone.topicsAdapter.getView(1, null, zone.topicListView);
        assertEquals("本周活动", text(pinned, R.id.zone_title));
        assertEquals(View.VISIBLE, pinned.findViewById(R.id.zone_top).getVisibility());
        assertEquals(View.GONE, pinned.findViewById(R.id.zone_self).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.zone_top).getVisibility());
        StartApp.await(() -> mine.findViewById(R.id.zone_self).getVisibility() == View.VISIBLE);
    }

    @Test
    public void publishScreenPublishesATopicWithATypedTagAndTellsWhyOneWithoutTitleFails() throws Exception {
        login("小雨");
        ZoneFragment zone = openZoneTab();
        zone.getView().findViewById(R.id.zone_open).performClick();
        ZonePublishActivity publish = opened(ZonePublishActivity.class);
        TagItem custom = (TagItem) publish.tagItems.get(0);
        assertTrue(!publish.findViewById(R.id.zone_publish_submit).isEnabled());
        custom.getView().performClick();
        ((TextView) custom.getView()).setText("读书会");
        publish.findViewById(R.id.zone_publish_submit).performClick();
        StartApp.await(() -> publish.tipDialog.isShowing());
        assertEquals("请填写话题标题", org.robolectric.Shadows.shadowOf(publish.tipDialog).getMessage().toString());
        assertTrue(!publish.isFinishing());

        publish.tipDialog.dismiss();
        publish.findViewById(R.id.zone_publish_duration).performClick();
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("1小时", ((TextView) publish.findViewById(R.id.zone_publish_duration)).getText().toString());
        ((TextView) publish.findViewById(R.id.zone_publish_title)).setText("这周读什么");
        StartApp.await(() -> publish.publishEnabled);
        publish.findViewById(R.id.zone_publish_submit).performClick();
        StartApp.await(publish::isFinishing);
        ZoneApi.Topic topic = newest();
        assertEquals("这周读什么", topic.title);
        assertEquals("读书会", topic.tag);
        assertEquals(3600000L, topic.end - topic.tm, 1000);
        StartApp.await(() -> zone.topicsAdapter.getCount() > 0 && ((Topics) zone.topicsAdapter.getItem(0)).getTid() == topic.tid);
    }

    @Test
    public void publishScreenUploadsThePicturesPicked() throws Exception {
        login("摄影师");
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), PNG);
        openZoneTab().getView().findViewById(R.id.zone_open).performClick();
        ZonePublishActivity publish = opened(ZonePublishActivity.class);
        publish.onImageSelected(file.getPath());
        ((TextView) publish.findViewById(R.id.zone_publish_title)).setText("晒晒照片");
        TagItem custom = (TagItem) publish.tagItems.get(0);
        custom.getView().performClick();
        ((TextView) custom.getView()).setText("摄影");
        publish.findViewById(R.id.zone_publish_submit).performClick();
        StartApp.await(publish::isFinishing);
        ZoneApi.Topic topic = newest();
        assertEquals(1, topic.pics.length());
        assertTrue(topic.pics.getString(0).startsWith(api.url() + "files/"));
    }

    /** A finger on v: its first clickable ancestor. */
    static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** The first view under v showing the text. */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void topicRoomShowsWhoIsInItAndCarriesItsMessagesToTheList() throws Exception {
        Store.Account host = login("主持人");
        publish("今晚看球", "足球");
        ZoneApi.Topic topic = newest();
        Response[] joined = new Response[1];
        ModuleHub.getZoneModule().joinChatRoom(topic.tid, r -> joined[0] = r);
        StartApp.await(() -> joined[0] != null);
        Store.Account fan = login("球迷");
        ZoneChatRoomActivity room = enterFirstTopic(openZoneTab());
        assertEquals("主持人的话题", ((TextView) room.findViewById(R.id.title)).getText().toString());
        assertTrue(topic.members.contains(fan.uid));
        ViewGroup strip = (ViewGroup) room.findViewById(R.id.user_flow_layout);
        StartApp.await(() -> strip.getChildCount() == 2);
        assertEquals("2人", ((TextView) room.findViewById(R.id.room_member_count)).getText().toString());

        // The host's card: @ puts the name in the input.
        strip.getChildAt(0).performClick();
        StartApp.settle(300);
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "@TA").getParent()).performClick();
        TextView input = (TextView) room.findViewById(R.id.chat_input_text);
        assertEquals("@主持人 ", input.getText().toString());
        input.setText("开球了");
        room.findViewById(R.id.chat_input_send).performClick();
        StartApp.await(() -> api.messages.messages.stream().anyMatch(m -> "开球了".equals(m.content.optString("content"))));

        // A picture to the room, a gift to the host from the room.
        File png = File.createTempFile("room", ".png");
        Files.write(png.toPath(), PNG);
        ((com.jalrovan.mumu.third.photoutils.ImageCallback) ((com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout)
                room.findViewById(R.id.message_chat_layout)).getChatAdapter().getInstance().toolPanel).onImageSelected(png.getPath());
        StartApp.await(() -> api.messages.messages.stream().anyMatch(m -> topic.chatTag().equals(m.tag) && "pic".equals(m.content.optString("type"))));
        fan.goldcoin = 100;
        ModuleHub.getCenterModule().requestMyInfo(null);
        StartApp.await(() -> ModuleHub.getCenterModule().getMyInfo().getGoldcoin() == 100);
        strip.getChildAt(0).performClick();
        StartApp.settle(300);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "送TA礼物"));
        ViewGroup gifts = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.com_jalrovan_im_ui_utils_gift_grid);
        StartApp.await(() -> gifts.getChildCount() > 0);
        gifts.getChildAt(0).performClick();
        StartApp.await(() -> api.messages.giftRecords.values().stream().anyMatch(r -> r.optLong("to") == host.uid));
        assertTrue(fan.goldcoin < 100);

        room.findViewById(R.id.room_member).performClick();
        TextView count = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.room_members_count);
        StartApp.await(() -> count.getText().toString().equals("当前房间人数2"));

        strip.getChildAt(0).performClick();
        StartApp.settle(300);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发消息"));
        assertEquals(host.uid, opened(com.jalrovan.mumu.ui.chat.PrivateChatAct.class).getIntent().getLongExtra("whisperID", 0));

        View row = firstRow(openZoneTab());
        assertEquals("球迷:", text(row, R.id.zone_comment_name));
        assertEquals("开球了", text(row, R.id.zone_comment_content));
    }

    /** Opens the room's menu and picks its only item. */
    static void pickMenuItem(ZoneChatRoomActivity room) {
        room.findViewById(R.id.rightbtn_view).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.des_wlist_paging_list)).performItemClick(null, 0, 0);
    }

    @Test
    public void ownerClosesTopicWhichLeavesTheListAndOthersReportIt() throws Exception {
        Store.Account owner = login("楼主");
        publish("随便聊聊", "闲聊");
        ZoneApi.Topic topic = newest();
        Store.Account other = login("路人");
        ZoneChatRoomActivity reported = enterFirstTopic(openZoneTab());
        pickMenuItem(reported);
        StartApp.await(() -> topic.reports.contains(other.uid));
        // A second report is refused, and its wait closes all the same.
        StartApp.settle(2500);
        pickMenuItem(reported);
        StartApp.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        App.login(owner.uid, owner.sid);
        ZoneFragment zone = openZoneTab();
        ZoneChatRoomActivity room = enterFirstTopic(zone);
        pickMenuItem(room);
        StartApp.await(() -> topic.closed && room.isFinishing());
        TextView empty = (TextView) zone.statusLayout.findViewById(R.id.status_text);
        StartApp.await(() -> empty.getText().toString().equals("没有找到任何话题\n快去创建一个吧"));
    }

    @Test
    public void chatHistoryListsTheRoomsEnteredLatestFirst() throws Exception {
        login("甲");
        publish("第一个", "一");
        publish("第二个", "二");
        login("乙");
        ZoneFragment zone = openZoneTab();
        enterFirstTopic(zone).finish();
        StartApp.settle(300);
        zone.getView().findViewById(R.id.zone_history).performClick();
        ZoneChatHistoryActivity history = opened(ZoneChatHistoryActivity.class);
        ZoneTopicsAdapter rooms = (ZoneTopicsAdapter) ((HeaderViewListAdapter)
                ((CustomStatusListView) history.findViewById(R.id.listView_status)).getListView().getAdapter()).getWrappedAdapter();
        StartApp.await(() -> rooms.getCount() == 1);
        assertEquals("第二个", ((Topics) rooms.getItem(0)).getTitle());
    }

    @Test
    public void tagPanelOpensTheRoomOfATypedTag() throws Exception {
        login("老张");
        publish("晨跑打卡", "跑步");
        login("小李");
        MainActivity main = (MainActivity) StartApp.launch();
        SettingMeDialog panel = new SettingMeDialog();
        panel.showIn(main);
        StartApp.settle(300);
        ViewGroup tags = (ViewGroup) panel.getDialog().findViewById(R.id.tag_flow_layout);
        StartApp.await(() -> tags.getChildCount() == 2);
        assertEquals("跑步", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(0).performClick();
        ((TextView) tags.getChildAt(0)).setText("跑步");
        panel.getDialog().findViewById(R.id.btn_confirm).performClick();
        opened(ZoneChatRoomActivity.class);
        assertTrue(newest().members.contains(App.uid));
    }

    @Test
    public void listPagesOnAfterTheTopicsShownAndStartsOverOnPullDown() throws Exception {
        login("话痨");
        for (int i = 1; i <= 12; i++) publish("话题" + i, "闲聊");
        ZoneFragment zone = openZoneTab();
        StartApp.await(() -> zone.topicsAdapter.getCount() == 10);
        assertEquals("话题12", ((Topics) zone.topicsAdapter.getItem(0)).getTitle());
        assertEquals(10, zone.cursor);
        zone.onLoadMore();
        StartApp.await(() -> zone.topicsAdapter.getCount() == 12);
        assertEquals("话题1", ((Topics) zone.topicsAdapter.getItem(11)).getTitle());
        assertTrue(!ModuleHub.getZoneModule().getTopicData().topicList.hasMore());
        zone.onRefresh();
        StartApp.await(() -> zone.topicsAdapter.getCount() == 10);
    }

    @Test
    public void enteringATopicClosedMeanwhileSaysSoAndForgetsTheRoom() throws Exception {
        login("房主");
        publish("马上就关", "测试");
        ZoneApi.Topic topic = newest();
        login("来晚了");
        ZoneFragment zone = openZoneTab();
        View row = firstRow(zone);
        ModuleHub.getZoneModule().addTopic(topic.chatTag());
        topic.closed = true;
        row.findViewById(R.id.zone_root).performClick();
        StartApp.await(() -> "话题已经结束了".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!ModuleHub.getZoneModule().hasTopic(topic.chatTag()));
        assertTrue(StartApp.top() instanceof MainActivity);
    }

    @Test
    public void leavingTheRoomTakesTheUserOutOfIt() throws Exception {
        login("甲方");
        publish("聊完就走", "闲聊");
        ZoneApi.Topic topic = newest();
        Store.Account guest = login("乙方");
        ZoneChatRoomActivity room = enterFirstTopic(openZoneTab());
        assertTrue(ModuleHub.getZoneModule().hasTopic(topic.chatTag()));
        room.finish();
        StartApp.await(() -> !topic.members.contains(guest.uid));
        assertTrue(!ModuleHub.getZoneModule().hasTopic(topic.chatTag()));
    }
}
