package com.jalrovan.mumu.module.chat;

import static com.jalrovan.mumu.module.chat.ChatStandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.ui.chat.ChatFragment;
import com.jalrovan.mumu.ui.chat.PrivateChatAct;
import com.jalrovan.mumu.ui.chat.activity.ActCenterDetailsAct;
import com.jalrovan.mumu.ui.chat.activity.ActivityCenterAct;
import com.jalrovan.mumu.ui.chat.item.model.BaseMessageModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message tab: the fixed 客服 / 活动 / 通知 rows above a row per conversation with its unread
 * count; marking all read, clearing the list, swiping one away; customer service and the
 * activity centre behind their rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    private FragmentActivity activity;
    private ChatFragment fragment;
    private ListView list;

    @AfterClass
    public static void offline() {
        ChatStandIn.offline();
    }

    @Before
    public void openTheTab() throws Exception {
        online();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ChatFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        list = (ListView) fragment.getView().findViewById(R.id.listv_di_friends);
    }

    private BaseMessageModel row(int i) {
        return (BaseMessageModel) list.getAdapter().getItem(i);
    }

    private int rowOf(long uid) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (row(i).getId() == uid) return i;
        return -1;
    }

    private void menu(int item) {
        fragment.getView().findViewById(R.id.title_action).performClick();
        ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.des_wlist_paging_list);
        items.performItemClick(items.getChildAt(item), item, item);
    }

    @Test
    public void aMessageAddsItsSendersRowWithTheUnreadCountBelowTheFixedRows() throws Exception {
        say(new JSONObject().put("type", "text").put("content", "消息列表"));
        StandIn.await(() -> rowOf(other.uid) >= 0 && "消息列表".equals(row(rowOf(other.uid)).getSummary())
                && "小红".equals(row(rowOf(other.uid)).getName()));
        assertEquals("慕慕客服", row(0).getName());
        assertEquals("活动中心", row(1).getName());
        assertEquals("通知中心", row(2).getName());
        assertTrue(row(rowOf(other.uid)).getUnreadCount() > 0);
        // A row's white background spans the list's width.
        assertEquals(list.getWidth(), ((android.view.View) list.getChildAt(0).findViewById(R.id.chat_item_avatar).getParent()).getWidth());

        list.performItemClick(null, rowOf(other.uid), 0);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(other.uid, chat.getLongExtra("whisperID", 0));
    }

    @Test
    public void markingAllReadZeroesTheCountsAndClearingLeavesTheFixedRows() throws Exception {
        say(new JSONObject().put("type", "text").put("content", "未读"));
        StandIn.await(() -> rowOf(other.uid) >= 0 && row(rowOf(other.uid)).getUnreadCount() > 0);
        menu(0);
        StandIn.await(() -> conversation(other.uid).getUnreadCount() == 0 && row(rowOf(other.uid)).getUnreadCount() == 0);
        menu(1);
        StandIn.await(() -> rowOf(other.uid) < 0 && conversation(other.uid) == null);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void swipingARowAwayDeletesThatConversation() throws Exception {
        say(new JSONObject().put("type", "text").put("content", "删掉我"));
        StandIn.await(() -> rowOf(other.uid) >= 0);
        fragment.onMenuItemClick(rowOf(other.uid), null, null);
        StandIn.await(() -> conversation(other.uid) == null && rowOf(other.uid) < 0);
    }

    @Test
    public void anotherAccountOnThePhoneHasItsOwnConversations() throws Exception {
        com.jalrovan.mumu.stub.Store.Account third = api.store.addAccount("chat_third" + System.nanoTime() % 100000, "pw");
        App.login(third.uid, third.sid);
        StandIn.await(() -> ModuleHub.getUnreadModule().getRecentMessages().isEmpty() && api.chat.isOnline(third.uid));
        call(other, "sendMsg", new JSONObject().put("tag", "").put("to", third.uid)
                .put("content", new JSONObject().put("type", "text").put("content", "只给三号")));
        StandIn.await(() -> conversation(other.uid) != null && "只给三号".equals(conversation(other.uid).getContent()));
        App.login(me.uid, me.sid);
        StandIn.await(() -> api.chat.isOnline(me.uid));
        StandIn.await(() -> conversation(other.uid) == null || !"只给三号".equals(conversation(other.uid).getContent()));
        App.login(third.uid, third.sid);
        StandIn.await(() -> conversation(other.uid) != null && "只给三号".equals(conversation(other.uid).getContent()));
    }

    @Test
    public void customerServiceOpensWithItsWelcome() throws Exception {
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, intent.getLongExtra("whisperID", 0));
        PrivateChatAct kefu = Robolectric.buildActivity(PrivateChatAct.class, intent).setup().get();
        com.jalrovan.mumu.module.msgview.chatview.ChatAdapter chat = ((com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout)
                kefu.findViewById(R.id.activity_chat_view)).getChatAdapter();
        StandIn.await(() -> lastShown(chat) != null);
        assertEquals(api.store.config.getJSONObject("kf_info").getString("kf_msg"), lastShown(chat).getContent());
        chat.getInstance().inputBar.setText("我的金币没到账");
        chat.getInstance().inputBar.getView().findViewById(R.id.chat_input_send).performClick();
        StandIn.await(() -> sent("text") && lastSent().to == 2);
    }

    @Test
    public void theActivityCentreListsActivitiesAndOpensOne() throws Exception {
        JSONObject act = new JSONObject().put("id", 7).put("title", "七夕告白").put("tm", "2026-08-01 10:00:00")
                .put("timeout", "2099-08-08 00:00:00").put("content", new JSONObject().put("text", "写下你的告白").put("pic", "")
                        .put("buts", new JSONArray().put(new JSONObject().put("cmd", "cmd_open_act").put("data", "{\"id\":7}").put("tip", "参加").put("def", true))));
        api.messages.activities.add(act);
        list.performItemClick(null, 1, 0);
        ActivityCenterAct centre = Robolectric.buildActivity(ActivityCenterAct.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView acts = (ListView) centre.findViewById(R.id.act_list).findViewById(R.id.exlist);
        StandIn.await(() -> acts.getAdapter() != null && acts.getAdapter().getCount() > 1);
        ActCenterDetailsAct detail = Robolectric.buildActivity(ActCenterDetailsAct.class,
                new Intent().putExtra("act_id", 7L)).setup().get();
        StandIn.await(() -> "七夕告白".equals(((android.widget.TextView) detail.findViewById(R.id.act_title_text)).getText().toString()));
    }
}
