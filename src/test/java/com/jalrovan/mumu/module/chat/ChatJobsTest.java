package com.jalrovan.mumu.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.database.DatabaseManager;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoiceRecorder;
import com.jalrovan.mumu.module.service.ChatService;
import com.jalrovan.mumu.module.service.CoreService;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.ChatApi;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.chat.PrivateChatAct;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    static ApiServer api;
    static Store.Account me, other;

    @Before
    public void online() throws Exception {
        api = StandIn.api();
        // The chat service, its core service and their connection stay up from one test to the next.
        if (me == null) {
            me = api.store.addAccount("chat_me", "pw");
            other = api.store.addAccount("chat_other", "pw");
            other.nickname = "小红";
            App.login(me.uid, me.sid);
            Application app = (Application) App.appContext;
            CoreService core = Robolectric.setupService(CoreService.class);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class), core.onBind(null));
            Robolectric.setupService(ChatService.class);
            StandIn.await(() -> api.chat.isOnline(me.uid));
        }
    }

    /** A call of the other account's to the API; its "res". */
    static JSONObject call(Store.Account who, String name, JSONObject params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.url() + name).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "uid=" + who.uid + ";key=" + who.sid);
        try (OutputStream out = c.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject reply = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            assertEquals(reply.toString(), "ok", reply.optString("status"));
            return reply.optJSONObject("res");
        }
    }

    static JSONObject say(JSONObject content) throws Exception {
        return call(other, "sendMsg", new JSONObject().put("tag", "").put("to", me.uid).put("content", content));
    }

    static ChatMessage conversation(long uid) {
        for (ChatMessage m : ModuleHub.getUnreadModule().getRecentMessages()) {
            if (String.valueOf(uid).equals(m.getWhisperId())) return m;
        }
        return null;
    }

    static ChatApi.Message lastSent() {
        List<ChatApi.Message> sent = api.messages.messages;
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** The last message the API took is this user's, of this type. */
    static boolean sent(String type) {
        return lastSent() != null && lastSent().from == me.uid && type.equals(lastSent().content.optString("type"));
    }

    static ChatAdapter openChat() {
        Intent intent = new Intent(App.appContext, PrivateChatAct.class).putExtra("whisperID", other.uid).putExtra("name", "小红");
        PrivateChatAct act = Robolectric.buildActivity(PrivateChatAct.class, intent).setup().get();
        return ((ChatViewLayout) act.findViewById(R.id.activity_chat_view)).getChatAdapter();
    }

    static List<ChatMessage> shown(ChatAdapter chat) {
        return (List<ChatMessage>) chat.getInstance().listAdapter.getList();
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
        chat.getInstance().inputBar.getView().findViewById(R.id.chat_input_send).performClick();
        StandIn.await(() -> sent("text") && "周末一起爬山?".equals(lastSent().content.optString("content")));
        assertEquals(other.uid, lastSent().to);
        StandIn.await(() -> shown(chat) != null && !shown(chat).isEmpty() && shown(chat).get(shown(chat).size() - 1).getStatus() == 1);
    }

    @Test
    public void photosGoBothWays() throws Exception {
        File png = new File(App.appContext.getCacheDir(), "sea.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatAdapter chat = openChat();
        ((com.jalrovan.mumu.third.photoutils.ImageCallback) chat.getInstance().toolPanel).onImageSelected(png.getPath());
        StandIn.await(() -> sent("pic"));
        String url = lastSent().content.optString("img");
        assertTrue(new URL(url).openStream().readAllBytes().length > 0);

        say(new JSONObject().put("type", "pic").put("img", url));
        StandIn.await(() -> !shown(chat).isEmpty() && url.equals(shown(chat).get(shown(chat).size() - 1).getContent()));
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

        say(new JSONObject().put("type", "voice").put("url", lastSent().content.optString("url")).put("length", 1));
        StandIn.await(() -> !shown(chat).isEmpty() && "voice".equals(shown(chat).get(shown(chat).size() - 1).getType()));
    }

    @Test
    public void giftsGoBothWaysAndTheReceiverThanks() throws Exception {
        me.goldcoin = 100;
        other.goldcoin = 100;
        ModuleHub.getDiscoverModule().openChannel(0, null, String.valueOf(other.uid), "我", "小红", 1, "玫瑰", "玫瑰", "", null);
        StandIn.await(() -> sent("give_present"));
        assertEquals(90, me.goldcoin);

        ChatAdapter chat = openChat();
        call(other, "sendGiftMsg", new JSONObject().put("tag", "").put("to", me.uid)
                .put("content", new JSONObject().put("type", "give_present").put("gid", 1)));
        StandIn.await(() -> !shown(chat).isEmpty() && shown(chat).get(shown(chat).size() - 1).getSenderId() == other.uid);
        thanksButton(chat).performClick();
        StandIn.await(() -> sent("thx_present"));
        assertEquals(other.uid, lastSent().to);
    }
}
