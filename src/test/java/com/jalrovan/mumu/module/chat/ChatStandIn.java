package com.jalrovan.mumu.module.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.service.ChatClient;
import com.jalrovan.mumu.module.service.ChatService;
import com.jalrovan.mumu.module.service.CoreServiceManager;
import com.jalrovan.mumu.module.service.CoreService;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.ChatApi;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.chat.PrivateChatAct;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Test support for the chat jobs: the app logged in as me, with its ChatService, CoreService and
 * chat socket up (they stay up from one test to the next, until offline()), and another account that speaks to
 * the stand-in API directly.
 */
final class ChatStandIn {
    static ApiServer api;
    static Store.Account me, other;
    private static final List<ServiceController<?>> running = new ArrayList<>();
    private static long systemMsgId = 900000;

    static void online() throws Exception {
        api = StandIn.api();
        if (me == null) {
            me = api.store.addAccount("chat_me", "pw");
            other = api.store.addAccount("chat_other", "pw");
            other.nickname = "小红";
        }
        if (App.uid != me.uid || !App.loggedIn) {
            App.login(me.uid, me.sid);
        }
        if (running.isEmpty()) {
            Application app = (Application) App.appContext;
            ServiceController<CoreService> core = Robolectric.buildService(CoreService.class).create();
            running.add(core);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class), core.get().onBind(null));
            running.add(Robolectric.buildService(ChatService.class).create());
        }
        StandIn.await(() -> api.chat.isOnline(me.uid));
    }

    /** After a test class: the services and the socket go, so that other tests start clean. */
    static void offline() {
        for (int i = running.size() - 1; i >= 0; i--) running.get(i).destroy();
        running.clear();
        ChatClient.getInstance().disconnect();
        CoreServiceManager.getInstance().stop();
    }

    /** A call of an account's to the API; its "res". */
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

    /** The other account sends me a message. */
    static JSONObject say(JSONObject content) throws Exception {
        return call(other, "sendMsg", new JSONObject().put("tag", "").put("to", me.uid).put("content", content));
    }

    /** The server's system account (uid 1) writes me a message over the chat socket. */
    static void fromSystem(JSONObject content) {
        push(1, content);
    }

    /** The chat server writes me a message from sender over the socket. */
    static void push(long sender, JSONObject content) {
        api.chat.deliver(me.uid, ++systemMsgId, sender, "", content.toString());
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

    /** The last message the API took is mine, of this type. */
    static boolean sent(String type) {
        return lastSent() != null && lastSent().from == me.uid && type.equals(lastSent().content.optString("type"));
    }

    static PrivateChatAct chatWith(long uid) {
        Intent intent = new Intent(App.appContext, PrivateChatAct.class).putExtra("whisperID", uid).putExtra("name", "小红");
        return Robolectric.buildActivity(PrivateChatAct.class, intent).setup().get();
    }

    static ChatAdapter openChat() {
        return ((ChatViewLayout) chatWith(other.uid).findViewById(R.id.activity_chat_view)).getChatAdapter();
    }

    static List<ChatMessage> shown(ChatAdapter chat) {
        return (List<ChatMessage>) chat.getInstance().listAdapter.getList();
    }

    static ChatMessage lastShown(ChatAdapter chat) {
        List<ChatMessage> list = shown(chat);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** A picture picked in the chat's ＋ panel. */
    static void sendPhoto(ChatAdapter chat) throws Exception {
        java.io.File png = new java.io.File(App.appContext.getCacheDir(), "sea.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ((com.jalrovan.mumu.third.photoutils.ImageCallback) chat.getInstance().toolPanel).onImageSelected(png.getPath());
    }
}
