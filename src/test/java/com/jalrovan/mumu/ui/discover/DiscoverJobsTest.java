package com.jalrovan.mumu.ui.discover;

import static com.jalrovan.mumu.ui.discover.Social.grant;
import static com.jalrovan.mumu.ui.discover.Social.items;
import static com.jalrovan.mumu.ui.discover.Social.person;
import static com.jalrovan.mumu.ui.discover.Social.settle;
import static com.jalrovan.mumu.ui.discover.Social.signIn;
import static com.jalrovan.mumu.ui.discover.Social.status;
import static com.jalrovan.mumu.ui.discover.Social.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.module.discover.UserPageResponse;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.chat.PrivateChatAct;
import com.jalrovan.mumu.ui.discover.search.DiscoverSearchAct;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The discover tab's people and nearby messages. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {
    private ApiServer api;
    private Store.Account me;

    @After
    public void closeScreens() {
        Social.closeAll();
    }

    @Before
    public void signInNearBeijing() throws Exception {
        api = StandIn.api();
        me = person("阿明", 1, 25, 39.90, 116.40);
        signIn(me);
    }

    private MainActivity discoverTab() {
        return Social.start(MainActivity.TAB_DISCOVER);
    }

    private static Fragment page(FragmentActivity main, int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_view_pager + ":" + position);
    }

    private static List<Long> uids(List users) {
        List<Long> uids = new ArrayList<>();
        for (Object u : users) uids.add(((UserInfo) u).getUid());
        return uids;
    }

    /** The nearby messages the presenter lists for whoever is signed in. */
    private static List<Long> nearbyMessages() throws Exception {
        final Response[] reply = new Response[1];
        ModuleHub.getContactModule().searchLocateTags(true, 1, r -> reply[0] = r);
        settle(() -> reply[0] != null);
        return uids(((UserPageResponse) reply[0].getData()).getUsers().getItems());
    }

    @Test
    public void browseNearbyUsers_thenASessionTheServerRefuses() throws Exception {
        // Somewhere nobody else on the stand-in is, so the one 11 m away is the nearest.
        double lat = 20 + 10 * Math.random();
        me = person("阿明", 1, 25, lat, 100);
        signIn(me);
        Store.Account near = person("小红", 2, 24, lat + 0.0001, 100);
        person("小兰", 2, 31, 31.23, 121.47);
        DiscoverPhotoFragment photos = (DiscoverPhotoFragment) page(discoverTab(), 0);
        settle(() -> "list".equals(status(photos.statusListView)));
        List users = ModuleHub.getContactModule().getHelper().requestA.getAll();
        assertEquals(near.uid, ((UserInfo) users.get(0)).getUid());
        assertFalse(uids(users).contains(me.uid));
        // The nearest first; those whose place is unknown come last.
        float[] km = new float[1];
        float last = 0;
        for (Object u : users) {
            UserInfo p = (UserInfo) u;
            if (Double.isNaN(p.getLat())) break;
            android.location.Location.distanceBetween(lat, 100, p.getLat(), p.getLng(), km);
            assertTrue(km[0] >= last);
            last = km[0];
        }
        assertEquals(photos.groupIntoRows().size(), items(photos.statusListView).getCount());

        me.sid = "expired";
        photos.onRefresh();
        settle(() -> "error".equals(status(photos.statusListView)));
    }

    @Test
    public void filterWhoISee_thenAFilterWithoutThePrivilege() throws Exception {
        double lat = 20 + 10 * Math.random();
        me = person("阿明", 1, 25, lat, 100);
        signIn(me);
        Store.Account match = person("小芳", 2, 24, lat, 100.001);
        Store.Account older = person("小丽", 2, 40, lat, 100.001);
        Store.Account man = person("小刚", 1, 24, lat, 100.001);
        MainActivity main = discoverTab();
        DiscoverPhotoFragment photos = (DiscoverPhotoFragment) page(main, 0);
        settle(() -> "list".equals(status(photos.statusListView)));
        // 筛选 stands at the title's right, clear of the publish icon at its left.
        assertTrue(main.findViewById(R.id.title_action_right).getLeft() >= main.findViewById(R.id.title_action).getRight());
        main.findViewById(R.id.title_action_right).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        DiscoverSearchAct search = Robolectric.buildActivity(DiscoverSearchAct.class, open).setup().get();
        // Without pri_search the certification switch stays off.
        search.findViewById(R.id.discover_search_bar_verified).dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(0, ((android.widget.SeekBar) search.findViewById(R.id.discover_search_bar_verified)).getProgress());
        // The defaults: women aged 22 to 25, as the man searching is 25.
        search.findViewById(R.id.leftbtn).performClick();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        settle(() -> uids(ModuleHub.getContactModule().getHelper().requestA.getAll()).contains(match.uid)
                && !uids(ModuleHub.getContactModule().getHelper().requestA.getAll()).contains(man.uid));
        List<Long> shown = uids(ModuleHub.getContactModule().getHelper().requestA.getAll());
        assertFalse(shown.contains(older.uid) || shown.contains(man.uid));
        assertEquals(Integer.valueOf(2), photos.params.get("gender"));
    }

    @Test
    public void fiveWomenInTheFilter_showInARowOfThreeAndARowOfTwo() throws Exception {
        me = person("老王", 1, 63, 39.90, 116.40);
        signIn(me);
        for (int i = 0; i < 5; i++) person("老姐妹" + i, 2, 61, 39.90, 116.40);
        MainActivity main = discoverTab();
        DiscoverPhotoFragment photos = (DiscoverPhotoFragment) page(main, 0);
        settle(() -> "list".equals(status(photos.statusListView)));
        main.findViewById(R.id.title_action_right).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        DiscoverSearchAct search = Robolectric.buildActivity(DiscoverSearchAct.class, open).setup().get();
        // The defaults: women aged 60 to 63, as the man searching is 63.
        search.findViewById(R.id.leftbtn).performClick();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        Dialog loading = ShadowDialog.getLatestDialog();
        settle(() -> !loading.isShowing());
        assertEquals(5, ModuleHub.getContactModule().getHelper().requestA.getAll().size());
        assertEquals(2, items(photos.statusListView).getCount());
        assertEquals(2, ((List) items(photos.statusListView).getItem(1)).size());
    }

    @Test
    public void readNearbyMessages_butNotOnesWhoseAudienceLeavesMeOut() throws Exception {
        Store.Account hiker = person("山友", 2, 26, 39.93, 116.43);
        Store.Account picky = person("挑剔", 2, 27, 39.93, 116.43);
        api.discover.publish(hiker.uid, "周末一起去爬香山", 24, new JSONObject());
        api.discover.publish(picky.uid, "只给女生看", 24, new JSONObject().put("gender", 2));
        DiscoverMessageFragment messages = (DiscoverMessageFragment) page(discoverTab(), 1);
        settle(() -> "list".equals(status(messages.statusListView)));
        List<Long> shown = uids(messages.adapter.getList());
        assertTrue(shown.contains(hiker.uid));
        assertFalse(shown.contains(picky.uid));
        UserInfo row = (UserInfo) messages.adapter.getList().get(shown.indexOf(hiker.uid));
        assertEquals("周末一起去爬香山", row.getLocalTag().getContent());
    }

    @Test
    public void openANearbyMessageAndChatItsAuthor_thenOneThatIsGone() throws Exception {
        Store.Account author = person("书友", 2, 23, 39.94, 116.44);
        api.discover.publish(author.uid, "有人一起看书吗", 48, new JSONObject().put("range", 30));
        MainActivity main = discoverTab();
        DiscoverMessageFragment messages = (DiscoverMessageFragment) page(main, 1);
        settle(() -> uids(messages.adapter.getList()).contains(author.uid));
        int row = uids(messages.adapter.getList()).indexOf(author.uid);
        messages.adapter.getView(row, null, null).performClick();
        settle(() -> api.discover.tags.get(author.uid).viewers.containsKey(me.uid));
        Intent open = shadowOf(main).getNextStartedActivity();
        OtherMessageActivity other = Robolectric.buildActivity(OtherMessageActivity.class, open).setup().get();
        assertEquals("附近30公里内用户", other.summaryText.getText().toString());
        other.chatRow.performClick();
        Intent chat = shadowOf(other).getNextStartedActivity();
        assertEquals(PrivateChatAct.class.getName(), chat.getComponent().getClassName());
        assertEquals(author.uid, chat.getLongExtra("whisperID", 0));

        api.discover.tags.get(author.uid).closed = true;
        ActivityNavigator.loadUserDetail(main, author.uid);
        toast("该消息已过期");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void publishANearbyMessageForWomenWithin30km_thenAnEmptyOne() throws Exception {
        MainActivity main = discoverTab();
        main.findViewById(R.id.title_action).performClick();
        NewPublishMessageActivity publish = Robolectric.buildActivity(NewPublishMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        publish.findViewById(R.id.leftbtn).performClick();
        toast("消息不能为空");

        ((EditText) publish.findViewById(R.id.content_input)).setText("今晚三里屯有人一起吃饭吗");
        publish.findViewById(R.id.filter_row).performClick();
        Intent options = shadowOf(publish).getNextStartedActivityForResult().intent;
        MessageOptionsActivity choose = Robolectric.buildActivity(MessageOptionsActivity.class, options).setup().get();
        choose.findViewById(R.id.leftbtn).performClick();
        assertFalse(choose.isFinishing());
        grant(me, PrivilegeType.pri_nearmsg_filter);
        choose.findViewById(R.id.leftbtn).performClick();
        shadowOf(publish).receiveResult(options, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("附近30公里内女生", ((TextView) publish.findViewById(R.id.filter_text)).getText().toString());

        publish.findViewById(R.id.leftbtn).performClick();
        publish.findViewById(R.id.first_raw).performClick();
        settle(publish::isFinishing);

        signIn(person("小雅", 2, 22, 39.95, 116.45));
        assertTrue(nearbyMessages().contains(me.uid));
        signIn(person("老王", 1, 22, 39.95, 116.45));
        assertFalse(nearbyMessages().contains(me.uid));
        signIn(person("远方", 2, 22, 31.23, 121.47));
        assertFalse(nearbyMessages().contains(me.uid));
    }

    @Test
    public void seeWhoViewedMyMessageAndWithdrawIt() throws Exception {
        api.discover.publish(me.uid, "找个羽毛球搭子", 24, new JSONObject());
        Store.Account viewer = person("球友", 2, 24, 39.91, 116.41);
        signIn(viewer);
        ModuleHub.getContactModule().viewLocateTag(null, me.uid);
        settle(() -> api.discover.tags.get(me.uid).viewers.containsKey(viewer.uid));
        signIn(me);

        MainActivity main = discoverTab();
        DiscoverMessageFragment messages = (DiscoverMessageFragment) page(main, 1);
        settle(() -> uids(messages.adapter.getList()).contains(me.uid));
        messages.adapter.getView(uids(messages.adapter.getList()).indexOf(me.uid), null, null).performClick();
        MyMessageActivity mine = Robolectric.buildActivity(MyMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(() -> mine.adapter.getCount() == 1);
        assertEquals(viewer.uid, ((UserInfo) mine.adapter.getItem(0)).getUid());

        // The viewers' page, made again by the system when the screen turns, still lists them.
        ActivityController<FragmentActivity> shown = Robolectric.buildActivity(FragmentActivity.class).setup();
        shown.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DiscoverViewersFragment(mine.adapter.getList())).commit();
        shown.get().getSupportFragmentManager().executePendingTransactions();
        shown.recreate();
        Fragment again = shown.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("以下是看过这条消息的用户", ((TextView) again.getView().findViewById(R.id.title_text)).getText().toString());

        mine.findViewById(R.id.close_button).performClick();
        settle(mine::isFinishing);
        assertFalse(nearbyMessages().contains(me.uid));
    }

    @Test
    public void aMessageNobodyViewedYet() throws Exception {
        api.discover.publish(me.uid, "没人看", 24, new JSONObject());
        MyMessageActivity mine = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        settle(() -> mine.countText.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void withdrawingWithTheServerOutOfReachClosesTheLoading() throws Exception {
        api.discover.publish(me.uid, "断网了", 24, new JSONObject());
        MyMessageActivity mine = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        settle(() -> mine.countText.getVisibility() == android.view.View.VISIBLE);
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        mine.findViewById(R.id.close_button).performClick();
        settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        toast("请求失败");

        DiscoverMyUserFragment card = new DiscoverMyUserFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        card.getView().findViewById(R.id.discover_my_user_fragment_chat_button).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        settle(() -> !loading.isShowing());
    }

    @Test
    public void followFromTheDiscoverCard_showsInBothFollowLists_thenSomeoneWhoIsNotThere() throws Exception {
        Store.Account her = person("小静", 2, 24, 39.91, 116.41);
        api.discover.publish(her.uid, "在咖啡馆", 24, new JSONObject());
        final Response[] got = new Response[1];
        ModuleHub.getContactModule().getLocateTag(r -> got[0] = r, her.uid);
        settle(() -> got[0] != null);
        UserInfo card = (UserInfo) got[0].getData();
        DiscoverUserFragment fragment = new DiscoverUserFragment(card, card.getLocalTag());
        ActivityController<FragmentActivity> shown = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = shown.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals("在咖啡馆", ((TextView) fragment.getView().findViewById(R.id.location_text)).getText().toString());
        fragment.getView().findViewById(R.id.head_follow).performClick();
        settle(() -> "已打招呼".equals(fragment.followTextView.getText().toString()));
        assertTrue(careList(1).contains(her.uid));
        signIn(her);
        assertTrue(careList(0).contains(me.uid));

        UserInfo nobody = new UserInfo();
        nobody.setUid(1);
        DiscoverUserFragment gone = new DiscoverUserFragment(nobody, card.getLocalTag());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gone).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        gone.getView().findViewById(R.id.head_follow).performClick();
        toast("用户不存在");

        // The screen turns: the system makes the card again through the no-argument constructor.
        shown.recreate();
        Fragment again = shown.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("在咖啡馆", ((TextView) again.getView().findViewById(R.id.location_text)).getText().toString());
    }

    @Test
    public void pickATopicTagAndOpenItsRoom_butNotThePlaceholder() throws Exception {
        Store.Account host = person("球长", 2, 28, 39.9002, 116.4002);
        signIn(host);
        final Response[] published = new Response[1];
        ModuleHub.getZoneModule().publishTopic("周末约球", "羽毛球", "2", new ArrayList(), r -> published[0] = r);
        settle(() -> published[0] != null && published[0].isSuccess());
        signIn(me);

        MainActivity main = discoverTab();
        SettingMeDialog tags = new SettingMeDialog();
        tags.showIn(main);
        settle(() -> tags.tagViews.size() > 1);
        tags.findChildView(R.id.btn_confirm).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        tags.showIn(main);
        settle(() -> tags.tagViews.size() > 1);
        int badminton = -1;
        for (int i = 0; i < tags.tagViews.size(); i++) {
            if ("羽毛球".equals(((com.jalrovan.mumu.ui.zone.TagItem) tags.tagViews.get(i)).getText())) badminton = i;
        }
        ((com.jalrovan.mumu.ui.zone.TagItem) tags.tagViews.get(badminton)).getView().performClick();
        assertEquals(badminton, tags.selectedIndex);
        tags.findChildView(R.id.btn_confirm).performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The follow list: tab 1 whom I follow, tab 0 who follows me. */
    private static List<Long> careList(int tab) throws Exception {
        final Response[] reply = new Response[1];
        ModuleHub.getContactModule().getCareList(1, 20, tab, r -> reply[0] = r);
        settle(() -> reply[0] != null);
        return uids(((UserPageResponse) reply[0].getData()).getUsers().getItems());
    }
}
