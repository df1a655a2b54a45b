package com.jalrovan.mumu.ui.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.stub.ZoneApi;
import com.jalrovan.mumu.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The zone's jobs from the zone tab, on topics published on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneJobsTest {
    /** A 3 x 2 PNG. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR42mMQaPgAQQxwFgBU1AkBlztCPAAAAABJRU5ErkJggg==");
    static int accounts;
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = StandIn.api();
        // Each test starts on a zone of its own: the earlier tests' topics have ended.
        for (ZoneApi.Topic t : api.zone.topics.values()) t.closed = true;
    }

    /** A new account on the stand-in, logged in. */
    Store.Account login(String nickname) {
        Store.Account a = api.store.addAccount("zone" + accounts++, "secret");
        a.nickname = nickname;
        App.login(a.uid, a.sid);
        return a;
    }

    /** Publishes through the zone module; returns the reply. */
    Response publish(String title, String tag, String... pics) throws Exception {
        Response[] reply = new Response[1];
        ModuleHub.getZoneModule().publishTopic(title, tag, "24", Arrays.asList(pics), r -> reply[0] = r);
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** Runs the main looper, its clock moving on, until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("no reply within 5 s", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    ZoneFragment openZoneTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", MainActivity.TAB_ZONE)).setup().get();
        return (ZoneFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_ZONE));
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void zoneTabListsPublishedTopicsAndShowsTheirPictures() throws Exception {
        login("阿山");
        api.messages.files.put("hill.png", PNG);
        assertTrue(publish("周末去爬山", "户外", api.url() + "files/hill.png").isSuccess());
        Response empty = publish("", "户外");
        assertEquals("请填写话题标题", empty.getMessage());

        ZoneFragment zone = openZoneTab();
        await(() -> zone.topicsAdapter.getCount() > 0);
        View row = zone.topicsAdapter.getView(0, null, zone.topicListView);
        assertEquals("周末去爬山", text(row, R.id.zone_title));
        assertEquals("户外", text(row, R.id.zone_tag));
        assertEquals("阿山", text(row, R.id.zone_name));
        ImageView picture = (ImageView) row.findViewById(R.id.zone_image_1);
        await(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 3);
        assertEquals(View.GONE, row.findViewById(R.id.zone_image_2).getVisibility());
    }

    @Test
    public void publishScreenPublishesATopicWithATypedTagAndTellsWhyOneWithoutTitleFails() throws Exception {
        login("小雨");
        ZoneFragment zone = openZoneTab();
        zone.getView().findViewById(R.id.zone_open).performClick();
        Intent next = shadowOf(zone.getActivity()).getNextStartedActivity();
        ZonePublishActivity publish = Robolectric.buildActivity(ZonePublishActivity.class, next).setup().get();
        TagItem custom = (TagItem) publish.tagItems.get(0);
        assertTrue(!publish.findViewById(R.id.zone_publish_submit).isEnabled());
        custom.getView().performClick();
        ((TextView) custom.getView()).setText("读书会");
        publish.findViewById(R.id.zone_publish_submit).performClick();
        await(() -> publish.tipDialog.isShowing());
        assertEquals("请填写话题标题", shadowOf(publish.tipDialog).getMessage().toString());
        assertTrue(!publish.isFinishing());

        publish.tipDialog.dismiss();
        ((TextView) publish.findViewById(R.id.zone_publish_title)).setText("这周读什么");
        await(() -> publish.publishEnabled);
        publish.findViewById(R.id.zone_publish_submit).performClick();
        await(publish::isFinishing);
        ZoneApi.Topic topic = api.zone.topics.get((long) api.zone.topics.size());
        assertEquals("这周读什么", topic.title);
        assertEquals("读书会", topic.tag);
        await(() -> zone.topicsAdapter.getCount() > 0 && ((com.jalrovan.mumu.module.zone.Topics) zone.topicsAdapter.getItem(0)).getTid() == topic.tid);
    }

    /** Taps the first topic of the zone tab and opens the room it leads to. */
    com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity enterFirstTopic(ZoneFragment zone) throws Exception {
        await(() -> zone.topicsAdapter.getCount() > 0);
        zone.topicsAdapter.getView(0, null, zone.topicListView).findViewById(R.id.zone_root).performClick();
        Intent[] room = new Intent[1];
        await(() -> (room[0] = shadowOf(zone.getActivity()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity.class, room[0]).setup().get();
    }

    @Test
    public void topicRoomShowsWhoIsInItAndCarriesItsMessagesToTheList() throws Exception {
        login("主持人");
        publish("今晚看球", "足球");
        Store.Account fan = login("球迷");
        ZoneFragment zone = openZoneTab();
        com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity room = enterFirstTopic(zone);
        assertEquals("主持人的话题", ((TextView) room.findViewById(R.id.title)).getText().toString());
        ZoneApi.Topic topic = api.zone.topics.get((long) api.zone.topics.size());
        assertTrue(topic.members.contains(fan.uid));

        room.findViewById(R.id.room_member).performClick();
        TextView count = (TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.room_members_count);
        await(() -> count.getText().toString().equals("当前房间人数1"));

        ModuleHub.getPrivilegeModule().sendTextToChannel(topic.chatTag(), "", "开球了");
        await(() -> api.messages.messages.stream().anyMatch(m -> "开球了".equals(m.content.optString("content"))));
        ZoneFragment again = openZoneTab();
        await(() -> again.topicsAdapter.getCount() > 0);
        View row = again.topicsAdapter.getView(0, null, again.topicListView);
        assertEquals("球迷:", text(row, R.id.zone_comment_name));
        assertEquals("开球了", text(row, R.id.zone_comment_content));
    }

    /** Opens the room's menu and picks its only item. */
    void pickMenuItem(com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity room) {
        room.findViewById(R.id.rightbtn_view).performClick();
        android.widget.ListView menu = (android.widget.ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.des_wlist_paging_list);
        menu.performItemClick(null, 0, 0);
    }

    @Test
    public void ownerClosesTopicWhichLeavesTheListAndOthersReportIt() throws Exception {
        Store.Account owner = login("楼主");
        publish("", "闲聊");
        publish("随便聊聊", "闲聊");
        ZoneApi.Topic topic = api.zone.topics.get((long) api.zone.topics.size());
        Store.Account other = login("路人");
        com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity room = enterFirstTopic(openZoneTab());
        pickMenuItem(room);
        await(() -> topic.reports.contains(other.uid));

        App.login(owner.uid, owner.sid);
        ZoneFragment zone = openZoneTab();
        room = enterFirstTopic(zone);
        pickMenuItem(room);
        await(() -> topic.closed);
        com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity closing = room;
        await(closing::isFinishing);
        TextView empty = (TextView) zone.statusLayout.findViewById(R.id.status_text);
        await(() -> empty.getText().toString().equals("没有找到任何话题\n快去创建一个吧"));
    }

    @Test
    public void chatHistoryListsTheRoomsEnteredLatestFirst() throws Exception {
        login("甲");
        publish("第一个", "一");
        publish("第二个", "二");
        login("乙");
        ZoneFragment zone = openZoneTab();
        enterFirstTopic(zone).finish();
        zone.getView().findViewById(R.id.zone_history).performClick();
        ZoneChatHistoryActivity history = Robolectric.buildActivity(ZoneChatHistoryActivity.class,
                shadowOf(zone.getActivity()).getNextStartedActivity()).setup().get();
        ZoneTopicsAdapter rooms = (ZoneTopicsAdapter) ((android.widget.HeaderViewListAdapter)
                ((CustomStatusListView) history.findViewById(R.id.listView_status)).getListView().getAdapter()).getWrappedAdapter();
        await(() -> rooms.getCount() == 1);
        assertEquals("第二个", ((com.jalrovan.mumu.module.zone.Topics) rooms.getItem(0)).getTitle());
    }

    @Test
    public void tagPanelOpensTheRoomOfATypedTag() throws Exception {
        login("老张");
        publish("晨跑打卡", "跑步");
        login("小李");
        Response[] me = new Response[1];
        ModuleHub.getCenterModule().loadMyInfo(r -> me[0] = r);
        await(() -> me[0] != null);
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        com.jalrovan.mumu.ui.discover.SettingMeDialog panel = new com.jalrovan.mumu.ui.discover.SettingMeDialog();
        panel.showIn(host);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup tags = (android.view.ViewGroup) panel.getDialog().findViewById(R.id.tag_flow_layout);
        await(() -> tags.getChildCount() == 2);
        assertEquals("跑步", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(0).performClick();
        ((TextView) tags.getChildAt(0)).setText("跑步");
        panel.getDialog().findViewById(R.id.btn_confirm).performClick();
        Intent[] room = new Intent[1];
        await(() -> (room[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity.class.getName(), room[0].getComponent().getClassName());
        assertEquals("跑步", api.zone.topics.get((long) api.zone.topics.size()).tag);
    }

    @Test
    public void listPagesOnAfterTheTopicsShownAndStartsOverOnPullDown() throws Exception {
        login("话痨");
        for (int i = 1; i <= 12; i++) publish("话题" + i, "闲聊");
        ZoneFragment zone = openZoneTab();
        await(() -> zone.topicsAdapter.getCount() == 10);
        assertEquals("话题12", ((com.jalrovan.mumu.module.zone.Topics) zone.topicsAdapter.getItem(0)).getTitle());
        assertEquals(10, zone.cursor);
        zone.onLoadMore();
        await(() -> zone.topicsAdapter.getCount() == 12);
        assertEquals("话题1", ((com.jalrovan.mumu.module.zone.Topics) zone.topicsAdapter.getItem(11)).getTitle());
        assertTrue(!ModuleHub.getZoneModule().getTopicData().topicList.hasMore());
        zone.onRefresh();
        await(() -> zone.topicsAdapter.getCount() == 10);
    }

    @Test
    public void enteringATopicClosedMeanwhileSaysSoAndForgetsTheRoom() throws Exception {
        login("房主");
        publish("马上就关", "测试");
        ZoneApi.Topic topic = api.zone.topics.get((long) api.zone.topics.size());
        login("来晚了");
        ZoneFragment zone = openZoneTab();
        await(() -> zone.topicsAdapter.getCount() > 0);
        ModuleHub.getZoneModule().addTopic(topic.chatTag());
        topic.closed = true;
        zone.topicsAdapter.getView(0, null, zone.topicListView).findViewById(R.id.zone_root).performClick();
        await(() -> "话题已经结束了".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(!ModuleHub.getZoneModule().hasTopic(topic.chatTag()));
        assertEquals(null, shadowOf(zone.getActivity()).getNextStartedActivity());
    }

    @Test
    public void leavingTheRoomTakesTheUserOutOfIt() throws Exception {
        login("甲方");
        publish("聊完就走", "闲聊");
        ZoneApi.Topic topic = api.zone.topics.get((long) api.zone.topics.size());
        Store.Account guest = login("乙方");
        org.robolectric.android.controller.ActivityController<com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity> room =
                Robolectric.buildActivity(com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity.class, enterFirstTopic(openZoneTab()).getIntent()).setup();
        assertTrue(ModuleHub.getZoneModule().hasTopic(topic.chatTag()));
        room.destroy();
        await(() -> !topic.members.contains(guest.uid));
        assertTrue(!ModuleHub.getZoneModule().hasTopic(topic.chatTag()));
    }

    @Test
    public void publishScreenUploadsThePicturesPicked() throws Exception {
        login("摄影师");
        java.io.File file = java.io.File.createTempFile("pick", ".png");
        java.nio.file.Files.write(file.toPath(), PNG);
        ZonePublishActivity publish = Robolectric.buildActivity(ZonePublishActivity.class).setup().get();
        publish.onImageSelected(file.getPath());
        ((TextView) publish.findViewById(R.id.zone_publish_title)).setText("晒晒照片");
        TagItem custom = (TagItem) publish.tagItems.get(0);
        custom.getView().performClick();
        ((TextView) custom.getView()).setText("摄影");
        publish.findViewById(R.id.zone_publish_submit).performClick();
        await(publish::isFinishing);
        ZoneApi.Topic topic = api.zone.topics.get((long) api.zone.topics.size());
        assertEquals(1, topic.pics.length());
        assertTrue(topic.pics.getString(0).startsWith(api.url() + "files/"));
    }
}
