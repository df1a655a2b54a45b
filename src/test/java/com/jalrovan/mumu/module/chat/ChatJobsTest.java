package com.jalrovan.mumu.module.chat;

import static com.jalrovan.mumu.module.chat.ChatStandIn.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.database.DatabaseManager;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.msgview.chatview.smiley.SmileyParser;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoiceRecorder;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.module.service.ChatService;
import com.jalrovan.mumu.module.service.CoreService;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.ChatApi;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.chat.PrivateChatAct;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.OtherInfoActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/**
 * Private chat between the app (logged in as me) and another account that speaks to the stand-in
 * API directly: what the app sends reaches the other; what the other sends comes in through the
 * app's ChatService, CoreService, ChatClient and socket, into its conversations, its chat view and
 * its database, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @AfterClass
    public static void offline() {
        ChatStandIn.offline();
    }

    @Before
    public void online() throws Exception {
        ChatStandIn.online();
    }

    /** The 答谢 button of the received gift on screen. */
    static View thanksButton(ChatAdapter chat) {
        View list = chat.getInstance().listView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, "答谢", View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return v;
        throw new AssertionError("no thanks button");
    }

    @Test
    public void textFromTheOtherArrivesInOrderAndReadingItClearsTheCount() throws Exception {
        say(new JSONObject().put("type", "text").put("content", "你好"));
        say(new JSONObject().put("type", "text").put("content", "在吗"));
        StandIn.await(() -> conversation(other.uid) != null && "在吗".equals(conversation(other.uid).getContent())
                && conversation(other.uid).getUnreadCount() >= 2);

        Cursor rows = DatabaseManager.getInstance().getDatabase().rawQuery(
                "select content from fmessage where whisperID = ? order by _id", new String[]{String.valueOf(other.uid)});
        assertTrue(rows.moveToLast() && rows.getString(0).contains("在吗") && rows.moveToPrevious() && rows.getString(0).contains("你好"));
        rows.close();

        ChatAdapter chat = openChat();
        StandIn.await(() -> shown(chat) != null && shown(chat).size() >= 2);
        List<ChatMessage> list = shown(chat);
        assertEquals("你好", list.get(list.size() - 2).getContent());
        assertEquals("在吗", list.get(list.size() - 1).getContent());
        StandIn.await(() -> conversation(other.uid).getUnreadCount() == 0);
    }

    @Test
    public void textTypedInTheChatReachesTheOther() throws Exception {
        ChatAdapter chat = openChat();
        chat.getInstance().inputBar.setText("周末一起爬山?");
        ((ViewGroup) ((ViewGroup) chat.getInstance().emojiPanel.getView()).getChildAt(0)).getChildAt(0).performClick();
        chat.getInstance().inputBar.getView().findViewById(R.id.chat_input_send).performClick();
        StandIn.await(() -> sent("text") && ("周末一起爬山?" + SmileyParser.NAMES[0]).equals(lastSent().content.optString("content")));
        assertEquals(other.uid, lastSent().to);
        StandIn.await(() -> shown(chat) != null && !shown(chat).isEmpty() && shown(chat).get(shown(chat).size() - 1).getStatus() == 1);
    }

    @Test
    public void photosGoBothWays() throws Exception {
        ChatAdapter chat = openChat();
        sendPhoto(chat);
        StandIn.await(() -> sent("pic"));
        String url = lastSent().content.optString("img");
        assertTrue(new URL(url).openStream().readAllBytes().length > 0);

        say(new JSONObject().put("type", "pic").put("img", url));
        StandIn.await(() -> lastShown(chat).getSenderId() == other.uid && url.equals(lastShown(chat).getContent()));
        // A tap on it opens it full screen.
        last(chat).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_pager) != null);
    }

    @Test
    public void voiceGoesBothWays() throws Exception {
        ChatAdapter chat = openChat();
        View button = chat.getInstance().inputBar.getView().findViewById(R.id.chat_input_voice);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        try (FileOutputStream out = new FileOutputStream(VoiceRecorder.getInstance().getFilePath())) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        }
        Thread.sleep(1100);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        StandIn.await(() -> sent("voice"));
        assertEquals(1, lastSent().content.optInt("length"));

        String url = lastSent().content.optString("url");
        say(new JSONObject().put("type", "voice").put("url", url).put("length", 1));
        StandIn.await(() -> lastShown(chat).getSenderId() == other.uid && "voice".equals(lastShown(chat).getType()));
        // A tap on it plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = shadow);
        last(chat).performClick();
        StandIn.await(() -> player[0] != null && player[0].getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void giftsGoBothWaysAndTheReceiverThanks() throws Exception {
        me.goldcoin = 100;
        other.goldcoin = 100;
        // The chat's 资料 → her profile → 送TA礼物 → 玫瑰: the dialog answers with the new balance.
        ModuleHub.getCenterModule().loadMyInfo(r -> { });
        StandIn.await(() -> ModuleHub.getCenterModule().getMyInfo() != null && ModuleHub.getCenterModule().getMyInfo().getGoldcoin() == 100);
        PrivateChatAct act = chatWith(other.uid);
        act.findViewById(R.id.leftbtn).performClick();
        View profile = Robolectric.buildActivity(OtherInfoActivity.class, shadowOf(act).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        StandIn.await(() -> profile.findViewById(R.id.btn_gift) != null && profile.findViewById(R.id.btn_gift).isShown());
        profile.findViewById(R.id.btn_gift).performClick();
        ViewGroup gifts = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.com_jalrovan_im_ui_utils_gift_grid);
        StandIn.await(() -> gifts.getChildCount() > 0);
        gifts.getChildAt(0).performClick();
        StandIn.await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("give_present") && me.goldcoin < 100);
        java.util.ArrayList<View> balance = new java.util.ArrayList<>();
        gifts.getRootView().findViewsWithText(balance, "余额：" + me.goldcoin + "金币", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(balance.isEmpty());

        ChatAdapter chat = openChat();
        call(other, "sendGiftMsg", new JSONObject().put("tag", "").put("to", me.uid)
                .put("content", new JSONObject().put("type", "give_present").put("gid", 1)));
        StandIn.await(() -> !shown(chat).isEmpty() && shown(chat).get(shown(chat).size() - 1).getSenderId() == other.uid);
        thanksButton(chat).performClick();
        StandIn.await(() -> sent("thx_present"));
        assertEquals(other.uid, lastSent().to);
    }

    @Test
    public void aGreetingFromTheOtherShowsWhoGreeted() throws Exception {
        call(other, "dissayHello", new JSONObject().put("uid", me.uid));
        StandIn.await(() -> conversation(other.uid) != null && "say_hello".equals(conversation(other.uid).getType()));
        ChatAdapter chat = openChat();
        StandIn.await(() -> lastShown(chat) != null && "say_hello".equals(lastShown(chat).getType()));
        assertEquals("小红觉得你很赞，给你打了个招呼~", ((android.widget.TextView) last(chat).findViewById(R.id.blocktext)).getText().toString());
    }

    @Test
    public void pullingTheChatDownLoadsTheOlderPage() throws Exception {
        for (int i = 1; i <= 25; i++) say(new JSONObject().put("type", "text").put("content", "第" + i + "条"));
        StandIn.await(() -> conversation(other.uid) != null && "第25条".equals(conversation(other.uid).getContent()));
        ChatAdapter chat = openChat();
        StandIn.await(() -> lastShown(chat) != null && "第25条".equals(lastShown(chat).getContent()));
        assertFalse(contents(chat).contains("第1条"));
        chat.onRefresh();
        StandIn.await(() -> contents(chat).contains("第1条"));
        assertTrue(contents(chat).indexOf("第1条") < contents(chat).indexOf("第25条"));
    }

    @Test
    public void onlineTheMinuteAlarmReportsWhereIAm() throws Exception {
        Location fix = new Location("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        LocationMgr.getInstance().onLocationChanged(fix);
        // A CoreService as it starts (the alarms of one test are gone in the next).
        ServiceController<CoreService> core = Robolectric.buildService(CoreService.class).create();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) App.appContext.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(60000, alarm.getIntervalMs());
        Intent tick = shadowOf(alarm.operation).getSavedIntent();
        // The alarm goes off again until the login reply has come in.
        StandIn.await(() -> {
            core.get().onStartCommand(tick, 0, 1);
            double[] at = api.chat.locations.get(me.uid);
            return at != null && at[0] == 31.23 && at[1] == 121.47;
        });
        core.destroy();
    }

    /** The content of the last message's row, one received. */
    static View last(ChatAdapter chat) {
        View row = chat.getInstance().listAdapter.getView(shown(chat).size() - 1, null, chat.getInstance().listView);
        return row.findViewById(R.id.item_chat_left).findViewById(R.id.content_container);
    }

    static List<String> contents(ChatAdapter chat) {
        List<String> list = new java.util.ArrayList<>();
        for (ChatMessage m : shown(chat)) list.add(m.getContent());
        return list;
    }
}
