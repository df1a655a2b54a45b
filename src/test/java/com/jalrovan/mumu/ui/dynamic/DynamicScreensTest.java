package com.jalrovan.mumu.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.center.user.Place;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.dynamic.DynamicItem;
import com.jalrovan.mumu.module.dynamic.DynamicListResult;
import com.jalrovan.mumu.stub.DataApi;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.dynamic.fragment.DynamicFragment;
import com.jalrovan.mumu.ui.dynamic.fragment.LocalDynamicFragment;
import com.jalrovan.mumu.ui.dynamic.fragment.MarkDynamicFragment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/**
 * The dynamics on dynamics and comments made on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DynamicScreensTest {
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR42mMQaPgAQQxwFgBU1AkBlztCPAAAAABJRU5ErkJggg==");
    final DataApi data = HostApp.api.data;

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static View row(ListView list, int row) {
        return list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
    }

    static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static JSONArray pics(String... urls) {
        JSONArray pics = new JSONArray();
        for (String url : urls) pics.put(url);
        return pics;
    }

    /** A picture file on the device. */
    static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), PNG);
        return file.getPath();
    }

    @After
    public void closeScreens() {
        DataScreens.closeAll();
    }

    @Test
    public void theTabShowsTheFeedsFiltersByGenderAndBadgesTheMarkedOnes() throws Exception {
        Store.Account me = DataScreens.login("看动态", 1);
        Store.Account her = DataScreens.account("小雨", 2);
        Store.Account him = DataScreens.account("大山", 1);
        data.marks.put(me.uid, new java.util.HashSet<>(java.util.Collections.singleton(her.uid)));
        data.post(him, 1, "他的动态", pics(), "西湖", 3);
        data.post(her, 1, "她的动态", pics(), "", 3);
        ModuleHub.getSettingsModule().refresh();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicFragment tab = new DynamicFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        ListView marked = feed(tab, MarkDynamicFragment.class);
        StartApp.await(() -> count(marked) == 1 && tab.getView().findViewById(R.id.mark_tab_badge).getVisibility() == View.VISIBLE);
        assertEquals("她的动态", text(row(marked, 0), R.id.dynamic_content));

        tab.getView().findViewById(R.id.local_tab_layout).performClick();
        StartApp.settle(200);
        ListView local = feed(tab, LocalDynamicFragment.class);
        StartApp.await(() -> count(local) >= 2);
        assertEquals("她的动态", text(row(local, 0), R.id.dynamic_content));

        // 只看男 from the filter list: her dynamic goes, his stays; the choice is kept.
        tab.getView().findViewById(R.id.title_right_txt).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.des_wlist_paging_list)).performItemClick(null, 1, 1);
        StartApp.await(() -> "他的动态".equals(text(row(local, 0), R.id.dynamic_content)));
        assertEquals(1L, DataManager.getConfig().getLong("dynamic_filter", -1));
        for (int i = 0; i < count(local); i++) assertFalse(text(row(local, i), R.id.dynamic_content).equals("她的动态"));
    }

    /** The tab's feed page of that kind, once the pager has made it. */
    static ListView feed(DynamicFragment tab, Class<?> page) throws Exception {
        android.support.v4.app.Fragment[] found = new android.support.v4.app.Fragment[1];
        StartApp.await(() -> {
            if (tab.getChildFragmentManager().getFragments() != null) {
                for (Object f : tab.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(f) && ((android.support.v4.app.Fragment) f).getView() != null) found[0] = (android.support.v4.app.Fragment) f;
                }
            }
            return found[0] != null;
        });
        return ((CustomStatusListView) found[0].getView().findViewById(R.id.statusListView)).getExListView();
    }

    /** Loads a person's dynamics as the app does; returns the newest. */
    static DynamicItem newest(long uid) throws Exception {
        Response[] reply = new Response[1];
        DataManager.getDynamicManager().loadPage(r -> reply[0] = r, uid, 0);
        StartApp.await(() -> reply[0] != null);
        return (DynamicItem) ((DynamicListResult) reply[0].getData()).getList().get(0);
    }

    /** Opens the dynamic as its row does (a puzzle to play); returns the screen it starts. */
    static android.app.Activity openFromRow(DynamicItem item, boolean showInput) throws Exception {
        new DynamicListHelper(Robolectric.buildActivity(FragmentActivity.class).setup().get()).open(item, showInput);
        return StartApp.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aDynamicOpensWithTheCommentsItsReaderMaySeeAndTakesOneMore() throws Exception {
        Store.Account author = DataScreens.account("作者", 2);
        DataApi.Dynamic post = data.post(author, 1, "今天去看海", pics(), "海边", 3);
        data.comment(post, DataScreens.account("路人", 1), "别人的悄悄话");
        DataScreens.login("读者", 1);

        DynamicDetailActivity detail = (DynamicDetailActivity) openFromRow(newest(author.uid), true);
        assertEquals("今天去看海", text(detail.ownerPanel.getContentView(), R.id.panel_content));
        StartApp.settle(500);
        assertEquals(0, count(detail.listView));

        detail.inputView.getOnSendListener().onSend("");
        StartApp.await(() -> "评论不能为空".equals(ShadowToast.getTextOfLatestToast()));
        detail.inputView.getOnSendListener().onSend("写得真好");
        StartApp.await(() -> count(detail.listView) == 1);
        assertEquals("写得真好", text(row(detail.listView, 0), R.id.comment_content));
        assertEquals("评论 1", text(detail.ownerPanel.getContentView(), R.id.panel_counts));

        // Its author sees both comments, and may delete it: the deletion closes the page.
        DataScreens.login(author);
        DynamicDetailActivity own = (DynamicDetailActivity) openFromRow(newest(author.uid), false);
        StartApp.await(() -> count(own.listView) == 2);
        own.ownerPanel.getContentView().findViewById(R.id.panel_delete).performClick();
        StartApp.await(own::isFinishing);
        assertFalse(data.dynamics.containsKey(post.id));
    }

    @Test
    public void aPostIsPublishedAtAChosenPlaceWithItsPictureOnceARefusedOneIsLeftOut() throws Exception {
        Store.Account me = DataScreens.login("发布者", 2);
        DataScreens.at(me, 36.0, 110.0);
        data.places.clear();
        data.places.add(new org.json.JSONObject().put("name", "远处古塔").put("address", "塔下").put("lat", 36.26).put("lng", 110.15));
        data.places.add(new org.json.JSONObject().put("name", "近处茶馆").put("address", "街角").put("lat", 36.001).put("lng", 110.001));

        ChooseLocationActivity choose = DataScreens.open(ChooseLocationActivity.class, new Intent());
        ListView places = (ListView) choose.findViewById(R.id.exlistview);
        DataScreens.rows(places);
        assertEquals("近处茶馆", text(row(places, 0), R.id.location_name));
        places.performItemClick(row(places, 0), places.getHeaderViewsCount(), 0);
        Place place = (Place) shadowOf(choose).getResultIntent().getSerializableExtra("place");

        PublishDynamicActivity publish = DataScreens.open(PublishDynamicActivity.class, new Intent().putExtra("type", 0));
        publish.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("place", place));
        assertEquals("近处茶馆", text(publish.getWindow().getDecorView(), R.id.location_info));
        ((EditText) publish.findViewById(R.id.publish_content)).setText("湖边散步");
        publish.textPanel.onImageSelected(photo("refused.png"), photo("lake.png"));
        data.refuseNext = 1;
        int before = data.dynamics.size();
        publish.findViewById(R.id.rightbtn).performClick();
        StartApp.await(() -> com.jalrovan.mumu.module.baseui.DialogHelper.dialog != null
                && clickText(com.jalrovan.mumu.module.baseui.DialogHelper.dialog.getWindow().getDecorView(), "移除并发布"));
        StartApp.await(() -> data.dynamics.size() == before + 1);
        DataApi.Dynamic posted = data.dynamics.get((long) data.dynamics.keySet().stream().mapToLong(Long::longValue).max().getAsLong());
        assertEquals("湖边散步", posted.content);
        assertEquals("近处茶馆", posted.place);
        assertEquals(1, posted.pics.length());
        String pic = posted.pics.getString(0);
        assertTrue(HostApp.api.messages.files.containsKey(pic.substring(pic.lastIndexOf('/') + 1)));
    }

    @Test
    public void choosingAPlaceWithTheServerOutOfReachClosesTheLoading() throws Exception {
        DataScreens.at(DataScreens.login("没网", 2), 36.0, 110.0);
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        DataScreens.open(ChooseLocationActivity.class, new Intent());
        StartApp.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPuzzleWaitsForItsPictureAndIsPublishedWithIt() throws Exception {
        DataScreens.login("出拼图", 2);
        PublishDynamicActivity publish = DataScreens.open(PublishDynamicActivity.class, new Intent().putExtra("type", 2));
        publish.findViewById(R.id.rightbtn).performClick();
        StartApp.await(() -> "请选择拼图图片".equals(ShadowToast.getTextOfLatestToast()));
        new PuzzlePanelCallback(publish).onImageSelected(photo("puzzle.png"));
        ((EditText) publish.findViewById(R.id.puzzle_content)).setText("猜猜这是哪");
        int before = data.dynamics.size();
        publish.findViewById(R.id.rightbtn).performClick();
        StartApp.await(() -> data.dynamics.size() == before + 1);
        DataApi.Dynamic posted = data.dynamics.get((long) data.dynamics.keySet().stream().mapToLong(Long::longValue).max().getAsLong());
        assertEquals(2, posted.type);
        assertEquals("猜猜这是哪", posted.content);
        assertEquals(1, posted.pics.length());
    }

    @Test
    public void myDynamicsLabelEachDayAndAnotherPersonWithoutAnySaysSo() throws Exception {
        Store.Account me = DataScreens.login("写日记", 1);
        data.post(me, 1, "早上好", pics(), "", 3);
        data.post(me, 1, "晚安", pics(), "", 3);
        PersonalDynamicActivity mine = DataScreens.open(PersonalDynamicActivity.class,
                new Intent().putExtra("userInfo", DataManager.getUserManager().getUserInfo()));
        ListView list = (ListView) mine.findViewById(R.id.list);
        assertEquals(2, DataScreens.rows(list));
        assertEquals("晚安", text(row(list, 0), R.id.dynamic_content));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.dynamic_date).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.dynamic_date).getVisibility());
        assertEquals("我的动态", text(mine.getWindow().getDecorView(), R.id.titleTextView));

        UserInfo her = new UserInfo();
        her.parseJson(new org.json.JSONObject().put("uid", DataScreens.account("安静", 2).uid).put("nickname", "安静").put("gender", 2).toString());
        PersonalDynamicActivity hers = DataScreens.open(PersonalDynamicActivity.class, new Intent().putExtra("userInfo", her));
        TextView empty = (TextView) hers.findViewById(R.id.header_empty);
        StartApp.await(() -> empty.isShown());
        assertEquals("她还没有发布过动态", empty.getText().toString());
    }

    @Test
    public void noticesListCommentsOnMyDynamicsAndTheOthersApart() throws Exception {
        Store.Account me = DataScreens.login("收消息", 2);
        data.comment(data.post(me, 1, "新发型", pics(), "", 3), DataScreens.account("朋友", 1), "好看");
        NewDynamicMessageActivity comments = DataScreens.open(NewDynamicMessageActivity.class, new Intent());
        ListView list = ((CustomStatusListView) comments.findViewById(R.id.status_listview)).getExListView();
        assertEquals(1, DataScreens.rows(list));
        assertEquals("好看", text(row(list, 0), R.id.comment_content));
        assertEquals("朋友", text(row(list, 0), R.id.comment_name));
        assertTrue(DataManager.getSettings().getLastUpdateTime() > 0);

        NewDynamicMessageActivity others = DataScreens.open(NewDynamicMessageActivity.class, new Intent().putExtra("type", 1));
        TextView message = (TextView) others.findViewById(R.id.status_text);
        StartApp.await(() -> message.isShown());
        assertEquals("还没有新消息", message.getText().toString());
    }

    @Test
    public void aSolvedPuzzleIsCheckedAndWonAndAnUnsolvedOneIsNot() throws Exception {
        Store.Account author = DataScreens.account("出题人", 2);
        HostApp.api.messages.files.put("puzzle.png", PNG);
        data.post(author, 2, "来拼吧", pics(HostApp.api.url() + "files/puzzle.png"), "", 3);
        DataScreens.login("玩家", 1);

        PlayPuzzleActivity play = (PlayPuzzleActivity) openFromRow(newest(author.uid), false);
        StartApp.await(() -> play.puzzleBitmap != null);
        play.onGameOver(new int[]{1, 0, 2, 3, 4, 5, 6, 7, 8});
        StartApp.await(() -> "拼图未完成".equals(play.resultText.getText().toString()));

        play.onGameOver(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8});
        StartApp.await(() -> play.getSupportFragmentManager().getFragments() != null
                && !play.getSupportFragmentManager().getFragments().isEmpty());
        View win = play.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("打败了100%的其他用户", text(win, R.id.box_text_defeat));
        assertTrue(data.notices.get(author.uid).get(0).getString("content").startsWith("完成了你的拼图"));
    }
}
