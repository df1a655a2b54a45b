package com.jalrovan.mumu.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.service.CoreServiceManager;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.third.photoutils.PhotoPicker;
import com.jalrovan.mumu.ui.chat.info.MsgUserinfoAct;
import com.jalrovan.mumu.ui.chat.item.model.BaseMessageModel;
import com.jalrovan.mumu.ui.chat.mark.MyMarkAct;
import com.jalrovan.mumu.ui.chat.newmsg.NewMsgListAct;
import com.jalrovan.mumu.ui.chat.other.FeedbackProblemsAct;
import com.jalrovan.mumu.ui.chat.other.FeedbackSuggestAct;
import com.jalrovan.mumu.ui.chat.other.OtherMsgAct;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The message centre v2 (its rows, marked people, new messages, other messages, a sender's
 * profile) and feedback with photos on data made on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MessageCentreTest {

    @After
    public void closeScreens() {
        DataScreens.closeAll();
    }

    /** Taps the row at position of the bottom list that is up. */
    static void pick(int position) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = (ListView) d.findViewById(R.id.des_wlist_paging_list);
        list.performItemClick(null, position, position);
        StartApp.settle(100);
    }

    static void toast(String text) throws Exception {
        StartApp.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static String picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    @Test
    public void aProblemGoesWithItsPhotosOneTakenBackAndNoTextIsRefused() throws Exception {
        Store.Account me = DataScreens.login("反馈人", 1);
        List<JSONObject> sent = HostApp.api.account.feedback;
        int before = sent.size();
        FeedbackProblemsAct act = DataScreens.open(FeedbackProblemsAct.class, new Intent());
        act.findViewById(R.id.rightbtn).performClick();
        toast("请填写反馈内容");

        GridView grid = (GridView) act.findViewById(R.id.photo_gd);
        grid.performItemClick(null, 0, 0);
        PhotoPicker.getInstance().callback.onImageSelected(picture("crash.jpg"));
        grid.performItemClick(null, 1, 1);
        PhotoPicker.getInstance().callback.onImageSelected(picture("wrong.jpg"));
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        pick(0);
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) act.findViewById(R.id.et_feedback_content)).setText("打开相册就闪退");
        act.findViewById(R.id.rightbtn).performClick();
        StartApp.await(act::isFinishing);
        JSONObject got = sent.get(before);
        assertEquals(me.uid, got.getLong("uid"));
        assertEquals("打开相册就闪退", got.getString("info"));
        assertEquals("problem", got.getString("kind"));
        assertEquals(1, got.getJSONArray("pics").length());
        assertTrue(got.getJSONArray("pics").getString(0).startsWith(HostApp.api.url() + "files/"));
    }

    @Test
    public void aSuggestionWithoutPhotosGoesAsText() throws Exception {
        DataScreens.login("建议人", 2);
        List<JSONObject> sent = HostApp.api.account.feedback;
        int before = sent.size();
        FeedbackSuggestAct act = DataScreens.open(FeedbackSuggestAct.class, new Intent());
        ((EditText) act.findViewById(R.id.et_feedback_content)).setText("希望加夜间模式");
        act.findViewById(R.id.rightbtn).performClick();
        StartApp.await(act::isFinishing);
        toast("提交成功，感谢您的反馈");
        assertEquals("suggest", sent.get(before).getString("kind"));
        assertEquals(0, sent.get(before).getJSONArray("pics").length());
    }

    static String text(ListView list, int row, int id) {
        View v = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static ExListView list(android.app.Activity act) {
        return ((CustomStatusListView) act.findViewById(R.id.extras_listview)).getExListView();
    }

    static void say(Store.Account from, Store.Account to, String words) throws Exception {
        HostApp.api.messages.send(from, "", to.uid, new JSONObject().put("type", "text").put("content", words));
    }

    @Test
    public void theMarkedOneOpensToTheirProfileWithOurMessages() throws Exception {
        Store.Account me = DataScreens.login("标记者", 1);
        Store.Account her = DataScreens.account("被标记", 2);
        HostApp.api.center.profile(her).fields.put("city", "绍兴");
        HostApp.api.data.marks.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(her.uid);
        say(her, me, "你好呀");
        say(me, her, "你好");
        MyMarkAct marks = DataScreens.open(MyMarkAct.class, new Intent());
        ExListView list = list(marks);
        assertEquals(1, DataScreens.rows(list));
        assertEquals("被标记", text(list, 0, R.id.msg_nickname));
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(her.uid, next.getLongExtra("uid", 0));

        MsgUserinfoAct info = DataScreens.open(MsgUserinfoAct.class, next);
        TextView nickname = (TextView) info.findViewById(R.id.tv_nickname);
        StartApp.await(() -> "被标记".equals(nickname.getText().toString()));
        assertEquals("25岁  绍兴", ((TextView) info.findViewById(R.id.tv_user_info)).getText().toString());
        assertEquals("我标记了TA", ((TextView) info.findViewById(R.id.tv_user_connection)).getText().toString());
        ViewGroup said = (ViewGroup) info.findViewById(R.id.user_messages);
        assertEquals("我：你好", ((TextView) said.getChildAt(0)).getText().toString());
        assertEquals("被标记：你好呀", ((TextView) said.getChildAt(1)).getText().toString());
        info.findViewById(R.id.btn_send_gift).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnmarkedSendersProfileStillCountsTheirDynamics() throws Exception {
        Store.Account me = DataScreens.login("陌生人", 1);
        Store.Account her = DataScreens.account("爱发动态", 2);
        HostApp.api.data.post(her, 1, "今天去爬山", new org.json.JSONArray(), "", 3);
        say(her, me, "在吗");
        MsgUserinfoAct info = DataScreens.open(MsgUserinfoAct.class, new Intent().putExtra("uid", her.uid));
        TextView nickname = (TextView) info.findViewById(R.id.tv_nickname);
        StartApp.await(() -> "爱发动态".equals(nickname.getText().toString()));
        assertEquals("", ((TextView) info.findViewById(R.id.tv_user_connection)).getText().toString());
        assertEquals("动态 1", ((TextView) info.findViewById(R.id.tv_user_dynamic)).getText().toString());
    }

    @Test
    public void nobodyMarkedSaysSoAndAnUnknownSenderIsRefused() throws Exception {
        DataScreens.login("没标记", 2);
        MyMarkAct marks = DataScreens.open(MyMarkAct.class, new Intent());
        TextView message = (TextView) marks.findViewById(R.id.status_text);
        StartApp.await(message::isShown);
        assertEquals("你还没有标记过任何人", message.getText().toString());
        DataScreens.open(MsgUserinfoAct.class, new Intent());
        toast("用户不存在");
    }

    @Test
    public void newMessagesComeBySenderNewestFirstAndOneIsTakenOff() throws Exception {
        Store.Account me = DataScreens.login("收信人", 2);
        Store.Account first = DataScreens.account("先来", 1);
        Store.Account second = DataScreens.account("后到", 1);
        say(first, me, "在吗");
        say(second, me, "交个朋友");
        say(first, me, "晚上好");
        NewMsgListAct act = DataScreens.open(NewMsgListAct.class, new Intent());
        ExListView list = list(act);
        assertEquals(2, DataScreens.rows(list));
        assertEquals("先来", text(list, 0, R.id.msg_nickname));
        assertEquals("晚上好", text(list, 0, R.id.msg_content));
        assertEquals("2条", text(list, 0, R.id.msg_count));

        int second0 = list.getHeaderViewsCount() + 1;
        list.getOnItemLongClickListener().onItemLongClick(list, null, second0, second0);
        pick(0);
        StartApp.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        assertEquals((Long) second.uid, HostApp.api.centre.cleared.get(me.uid).keySet().iterator().next());

        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivateChatAct.class.getName(), chat.getComponent().getClassName());
    }

    /** A private message from the stand-in, as its push hands it to the app. */
    static void pushed(Store.Account from, Store.Account to, String words) throws Exception {
        JSONObject content = new JSONObject().put("type", "text").put("content", words);
        JSONObject sent = HostApp.api.messages.send(from, "", to.uid, content);
        CoreServiceManager.getInstance().onPushMessage(sent.getLong("msgid"), false, "", from.uid, content.toString());
    }

    static MessageFragment centre() throws Exception {
        BaseActivity host = DataScreens.open(BaseActivity.class, new Intent());
        MessageFragment centre = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commit();
        StartApp.settle(200);
        return centre;
    }

    @Test
    public void theCentreShowsItsRowsThenChatsHidesThemAndClearsBadges() throws Exception {
        Store.Account me = DataScreens.login("中心", 1);
        Store.Account her = DataScreens.account("来信", 2);
        pushed(her, me, "晚安");
        MessageFragment centre = centre();
        ListView list = (ListView) centre.getView().findViewById(R.id.message_center_list);
        StartApp.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 5);
        String[] names = new String[5];
        for (int i = 0; i < 5; i++) {
            names[i] = ((BaseMessageModel) list.getAdapter().getItem(i + list.getHeaderViewsCount())).getName();
        }
        assertEquals("[我标记的人, 发送消息, 新消息, 其它消息, 来信]", java.util.Arrays.toString(names));

        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        assertEquals(NewMsgListAct.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        centre.showOptionsMenu();
        pick(0);
        assertTrue(DataManager.getChatSettings().isChatListHidden());
        assertEquals(4, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        centre.showOptionsMenu();
        pick(0);
        StartApp.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 5);

        me.unread.put("fans", 2);
        ModuleHub.getSettingsModule().refresh();
        StartApp.await(() -> ModuleHub.getSettingsModule().getCount(UnreadTabType.fans) == 2);
        centre.showOptionsMenu();
        pick(1);
        StartApp.await(() -> DataManager.getChatSettings().isBadgeCleared());
        // The app sends the clear without waiting for an answer.
        StartApp.await(() -> me.unread.optInt("fans") == 0);
    }

    @Test
    public void otherMessagesKeepProblemFeedbackAndOpenItsChat() throws Exception {
        DataScreens.login("其它", 2);
        OtherMsgAct act = DataScreens.open(OtherMsgAct.class, new Intent());
        ListView list = (ListView) act.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        int row = list.getHeaderViewsCount();
        assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, row, row));
        list.performItemClick(null, row, row);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivateChatAct.class.getName(), chat.getComponent().getClassName());
    }
}
