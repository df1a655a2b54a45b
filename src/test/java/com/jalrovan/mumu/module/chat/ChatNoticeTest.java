package com.jalrovan.mumu.module.chat;

import static com.jalrovan.mumu.module.chat.ChatStandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.database.DatabaseManager;
import com.jalrovan.mumu.bean.db.NotifyDb;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.ui.chat.sysnotify.SystemNotifyAct;
import com.jalrovan.mumu.ui.main.LaunchActivity;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;

/**
 * What the server tells the app beside chat: announcements (a popup whose button runs a command,
 * kept in the notification centre), a login on another phone, messages pushed while the socket
 * is down, and a command from a notice tapped while the app is not running.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatNoticeTest {

    private Activity screen;

    @AfterClass
    public static void offline() {
        ChatStandIn.offline();
    }

    @Before
    public void running() throws Exception {
        online();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        App.currentContext = screen;
        App.appState = AppState.AS_Run;
        PopupManager.trimNormalQueue().setWindowManager(screen.getWindowManager());
    }

    /** The text views of the popups on screen. */
    private ArrayList<View> popupsWith(String text) {
        ArrayList<View> found = new ArrayList<>();
        WindowManager wm = (WindowManager) screen.getSystemService(Activity.WINDOW_SERVICE);
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found;
    }

    @Test
    public void anAnnouncementPopsUpIsKeptInTheNotificationCentreAndItsButtonRunsItsCommand() throws Exception {
        int before = NotifyDb.getInstance().count();
        JSONObject notice = new JSONObject().put("id", 31).put("title", "系统公告").put("content", "今晚八点维护")
                .put("showType", 1).put("saveFlag", 1).put("buts", new JSONArray()
                        .put(new JSONObject().put("cmd", "cmd_close").put("text", "忽略").put("enabled", false))
                        .put(new JSONObject().put("cmd", "cmd_open_chatlist").put("data", "").put("text", "去看看").put("enabled", true)));
        fromSystem(new JSONObject().put("type", "sys").put("sys_notify", notice.toString()));
        StandIn.await(() -> !popupsWith("今晚八点维护").isEmpty());
        assertEquals(before + 1, NotifyDb.getInstance().count());

        popupsWith("去看看").get(0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("tag", 0));

        SystemNotifyAct centre = Robolectric.buildActivity(SystemNotifyAct.class).setup().get();
        TextView title = (TextView) centre.findViewById(R.id.item_notify_title_text);
        StandIn.await(() -> title != null || centre.findViewById(R.id.item_notify_title_text) != null);
        assertEquals("系统公告", ((TextView) centre.findViewById(R.id.item_notify_title_text)).getText().toString());
        assertEquals(0, ModuleHub.getUnreadModule().getNoticeUnreadCount());
    }

    @Test
    public void anAnnouncementsOnlyButtonRunsItsCommand() throws Exception {
        JSONObject notice = new JSONObject().put("id", 32).put("title", "新活动").put("content", "周末送礼物")
                .put("showType", 1).put("buts", new JSONArray()
                        .put(new JSONObject().put("cmd", "cmd_open_chatlist").put("data", "").put("text", "马上去").put("enabled", true)));
        fromSystem(new JSONObject().put("type", "sys").put("sys_notify", notice.toString()));
        StandIn.await(() -> !popupsWith("周末送礼物").isEmpty());
        popupsWith("马上去").get(0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void anAnnouncementWithoutButtonsStillPopsUp() throws Exception {
        fromSystem(new JSONObject().put("type", "sys").put("sys_notify", new JSONObject().put("id", 33)
                .put("title", "提示").put("content", "资料审核已通过").put("showType", 1).toString()));
        StandIn.await(() -> !popupsWith("资料审核已通过").isEmpty());
    }

    @Test
    public void aLoginOnAnotherPhoneSignsTheAppOut() throws Exception {
        fromSystem(new JSONObject().put("type", "sys").put("sys_type", "relogin").put("imei", "another-phone"));
        StandIn.await(() -> !App.loggedIn);
        StandIn.await(() -> !api.chat.isOnline(me.uid));
    }

    @Test
    public void aMessagePushedWhileTheSocketIsDownIsStoredToo() throws Exception {
        JSONObject push = new JSONObject().put("msgid", 880001).put("group", 0).put("tagid", "").put("sender", other.uid)
                .put("content", new JSONObject().put("type", "text").put("content", "推送来的").put("tm", System.currentTimeMillis()));
        App.appContext.sendBroadcast(new Intent(XGPushManager.ACTION_PUSH_MESSAGE).setPackage(App.appContext.getPackageName())
                .putExtra("content", push.toString()));
        StandIn.await(() -> conversation(other.uid) != null && "推送来的".equals(conversation(other.uid).getContent()));
    }

    @Test
    public void aNoticeTappedWhileTheAppIsNotRunningWaitsForTheLauncher() throws Exception {
        App.appState = AppState.AS_Service;
        ModuleHub.getNoticeModule().dispatch("cmd_open_chatlist", "", 0, false);
        assertFalse(ModuleHub.getNoticeModule().hasNoQueued());
        assertEquals(LaunchActivity.class.getName(),
                shadowOf((android.app.Application) App.appContext).getNextStartedActivity().getComponent().getClassName());
        assertEquals("cmd_open_chatlist", ModuleHub.getNoticeModule().pollQueued().cmd);
        assertTrue(ModuleHub.getNoticeModule().hasNoQueued());
    }

    @Test
    public void theSystemAccountsMessagesAreReadInItsChat() throws Exception {
        fromSystem(new JSONObject().put("type", "text").put("content", "欢迎来到慕慕"));
        StandIn.await(() -> conversation(1) != null && "欢迎来到慕慕".equals(conversation(1).getContent()));
        ChatAdapter chat = ((ChatViewLayout) chatWith(1).findViewById(R.id.activity_chat_view)).getChatAdapter();
        StandIn.await(() -> lastShown(chat) != null && "欢迎来到慕慕".equals(lastShown(chat).getContent()));
    }

    @Test
    public void aPassedVideoCertificationShowsWhatItUnlocks() throws Exception {
        App.currentContext = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        fromSystem(new JSONObject().put("type", "certify_video").put("flag", true).put("certify_level", 2));
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> unlocked = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(unlocked, "查看用户私密照", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(unlocked.isEmpty());
    }

    @Test
    public void aNewPostInMyCircleMarksItsTopicAndPopsUp() throws Exception {
        com.jalrovan.mumu.stub.Store.Account poster = api.store.addAccount("chat_poster" + System.nanoTime() % 100000, "pw");
        poster.nickname = "圈主";
        push(poster.uid, new JSONObject().put("type", "pic").put("title", "topic_9").put("img", ""));
        StandIn.await(() -> ModuleHub.getZoneModule().hasTopic("topic_9") && !popupsWith("圈主").isEmpty());
    }

    @Test
    public void aRejectedPhotoOfMineIsMarkedSo() throws Exception {
        ChatAdapter chat = openChat();
        sendPhoto(chat);
        StandIn.await(() -> sent("pic") && lastShown(chat) != null && lastShown(chat).getMsgId() == lastSent().msgid);
        long msgid = lastSent().msgid;
        fromSystem(new JSONObject().put("type", "pic_invalid").put("msgid", msgid));
        StandIn.await(() -> {
            Cursor row = DatabaseManager.getInstance().getDatabase().rawQuery(
                    "select status from fmessage where msgid = ?", new String[]{String.valueOf(msgid)});
            boolean rejected = row.moveToFirst() && row.getInt(0) == 12;
            row.close();
            return rejected;
        });
    }
}
