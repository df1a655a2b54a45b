package com.jalrovan.mumu.module.chat;

import static com.jalrovan.mumu.module.chat.ChatStandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.service.ChatService;
import com.jalrovan.mumu.module.service.MuMuProxyServiceImpl;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.chat.PrivateChatAct;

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
 * Deleting a photo, sending again what failed, the profile card, the notices of a new message
 * (banner in the app, status bar outside it, as the settings allow), the new-version notice,
 * and chat from the game app through ChatService's binder.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMoreTest {

    @AfterClass
    public static void offline() {
        ChatStandIn.offline();
    }

    @Before
    public void running() throws Exception {
        online();
    }

    /** The views of the open list (laid out) or windows that show text. */
    static ArrayList<View> withText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void aPhotoOfMineCanBeDeletedForBothSides() throws Exception {
        ChatAdapter chat = openChat();
        sendPhoto(chat);
        StandIn.await(() -> sent("pic") && lastShown(chat) != null && lastShown(chat).getMsgId() == lastSent().msgid);
        long msgid = lastSent().msgid;
        ListView list = chat.getInstance().listView;
        withText(list, "");
        View image = null;
        for (int i = list.getChildCount() - 1; i >= 0 && image == null; i--) image = list.getChildAt(i).findViewById(R.id.chat_image_message);
        ((View) image.getParent()).performLongClick();
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.des_wlist_paging_list);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        StandIn.await(() -> {
            for (com.jalrovan.mumu.stub.ChatApi.Message m : api.messages.messages) if (m.msgid == msgid) return false;
            return true;
        });
        StandIn.await(() -> lastShown(chat).getMsgId() != msgid);
    }

    @Test
    public void aTextThatFailedIsSentAgainFromItsStatus() throws Exception {
        long future = me.uid + api.store.accounts.size() + 1;
        ChatAdapter chat = ((ChatViewLayout) chatWith(future).findViewById(R.id.activity_chat_view)).getChatAdapter();
        chat.getInstance().inputBar.setText("先到先得");
        chat.getInstance().inputBar.getView().findViewById(R.id.chat_input_send).performClick();
        StandIn.await(() -> lastShown(chat) != null && lastShown(chat).getStatus() == 2);
        Store.Account late;
        do late = api.store.addAccount("late" + System.nanoTime(), "pw"); while (late.uid < future);
        assertEquals(future, late.uid);
        withText(chat.getInstance().listView, "发送失败").get(0).performClick();
        StandIn.await(() -> sent("text") && lastSent().to == future && lastShown(chat).getStatus() == 1);
    }

    @Test
    public void theChatShowsWhoItIsWithAndItsProfileButton() throws Exception {
        // Someone new: a chat of fewer than five messages starts with who it is with.
        Store.Account stranger = api.store.addAccount("chat_new" + System.nanoTime() % 100000, "pw");
        stranger.nickname = "小蓝";
        PrivateChatAct act = chatWith(stranger.uid);
        ChatAdapter chat = ((ChatViewLayout) act.findViewById(R.id.activity_chat_view)).getChatAdapter();
        StandIn.await(() -> !withText(chat.getInstance().listView, "hi.我是小蓝").isEmpty());
        // The profile screens ask for my own profile first.
        ModuleHub.getCenterModule().loadMyInfo(r -> { });
        StandIn.await(() -> ModuleHub.getCenterModule().getMyInfo() != null);
        act.findViewById(R.id.leftbtn).performClick();
        assertEquals(stranger.uid, shadowOf(act).getNextStartedActivity().getLongExtra("uid", 0));
    }

    @Test
    public void aMessageBringsABannerInTheAppThatOpensTheChat() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        App.currentContext = screen;
        App.appState = AppState.AS_Run;
        PopupManager.trimNormalQueue().setWindowManager(screen.getWindowManager());
        ModuleHub.getNoticeModule().reset();
        say(new JSONObject().put("type", "text").put("content", "看到请回复"));
        WindowManager wm = (WindowManager) screen.getSystemService(Context.WINDOW_SERVICE);
        ArrayList<View> banner = new ArrayList<>();
        StandIn.await(() -> {
            banner.clear();
            for (View root : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) root.findViewsWithText(banner, "小红", View.FIND_VIEWS_WITH_TEXT);
            return !banner.isEmpty();
        });
        View container = banner.get(0);
        while (container.getId() != R.id.popup_notice_container) container = (View) container.getParent();
        container.performClick();
        assertEquals(other.uid, shadowOf(screen).getNextStartedActivity().getLongExtra("whisperID", 0));
    }

    @Test
    public void outsideTheAppAVoiceMessageGivesAStatusBarNoticeUnlessMessagesAreOff() throws Exception {
        App.appState = AppState.AS_Service;
        // The screens opened before have gone to the background.
        while (ModuleHub.getAppModule().isForeground()) ModuleHub.getAppModule().onActivityCountChanged(false);
        NotificationManager nm = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        api.messages.files.put("face.png", android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        other.avatar = api.url() + "files/face.png";
        ModuleHub.getMessageModule().putBoolean("setting_message", false, false);
        ModuleHub.getNoticeModule().reset();
        say(new JSONObject().put("type", "voice").put("url", other.avatar).put("length", 2));
        StandIn.await(() -> conversation(other.uid) != null && "voice".equals(conversation(other.uid).getType()));
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        ModuleHub.getMessageModule().putBoolean("setting_message", true, false);
        ModuleHub.getNoticeModule().reset();
        say(new JSONObject().put("type", "voice").put("url", other.avatar).put("length", 3));
        StandIn.await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        // Stamped with the time of the message, not with a number that isn't one.
        assertEquals(ModuleHub.getAppModule().getServerTime(), shadowOf(nm).getAllNotifications().get(0).when, 60_000);
    }

    @Test
    public void aNewVersionNoticeOpensTheUpdateDialog() throws Exception {
        App.currentContext = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        api.store.releaseVer = 999;
        api.store.releaseTitle = "慕慕2.0";
        fromSystem(new JSONObject().put("type", "update_version"));
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        api.store.releaseVer = 0;
    }

    @Test
    public void theGameAppSendsTextThroughTheChatService() throws Exception {
        MuMuProxyServiceImpl proxy = (MuMuProxyServiceImpl) Robolectric.setupService(ChatService.class).onBind(new Intent());
        proxy.sendMessage(new JSONObject().put("cmd", "send_text").put("id", 1).put("body",
                new JSONObject().put("channelId", "").put("whisperId", String.valueOf(other.uid)).put("content", "游戏里说的")).toString());
        StandIn.await(() -> sent("text") && "游戏里说的".equals(lastSent().content.optString("content")));
    }
}
